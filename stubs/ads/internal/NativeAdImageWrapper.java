// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import formats.ImageAdImageWrapper;

public final class NativeAdImageWrapper extends ImageAdImageWrapper {
    public NativeAdImageWrapper(NativeAdImageApi image) {
        super(image);
    }
}
