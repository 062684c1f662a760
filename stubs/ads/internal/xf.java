// Stands in for the Google Mobile Ads SDK's app-open ad implementation (obfuscated xf): a the ad's show service, b the relay that holds the
// app's FullScreenContentCallback.
package ads.internal;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class xf extends AppOpenAd {
    public final AppOpenAdService a;
    public final AppOpenAdRelay b = new AppOpenAdRelay();

    public xf(String adUnitId) {
        a = new AppOpenAdService(adUnitId);
    }
}
