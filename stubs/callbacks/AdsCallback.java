// Stands in for Google Mobile Ads' banner provider.
package callbacks;

import ads.BannerAd;

public interface AdsCallback {
    BannerAd getBannerAd();
}
