package compat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Reads the parts of a wrapped ContentInfo.
 */
public interface ClipProvider {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
