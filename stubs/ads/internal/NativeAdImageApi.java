// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import client.ImageAdImageApi;

public interface NativeAdImageApi extends ImageAsset, ImageAdImageApi {
}
