// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class NativeAdImageData {
    public Drawable drawable;
    public Uri uri;
    public double scale;
    public int width;
    public int height;
}
