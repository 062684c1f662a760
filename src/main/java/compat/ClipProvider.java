package compat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Reads the parts of a wrapped ContentInfo.
 */
public interface ClipProvider {
    ClipData getClip();

    int getFlags();

    int getSource();

    /**
     * The wrapped ContentInfo itself, for anything the getters above don't expose.
     */
    ContentInfo getContentInfo();
}
