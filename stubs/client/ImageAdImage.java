// Stand-in for part of the Google Mobile Ads SDK.
package client;

import ads.internal.NativeAdImage;
import android.os.IBinder;

public final class ImageAdImage {
    public static ImageAdImageApi asInterface(IBinder binder) {
        return NativeAdImage.asInterface(binder);
    }
}
