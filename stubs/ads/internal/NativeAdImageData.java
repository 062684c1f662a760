// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class NativeAdImageData {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImageData(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
