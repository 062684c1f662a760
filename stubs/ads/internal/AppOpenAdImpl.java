// Stands in for the Google Mobile Ads SDK's app-open ad implementation: service is the ad's show service, relay the relay
// that holds the app's FullScreenContentCallback.
package ads.internal;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdImpl extends AppOpenAd {
    public final AppOpenAdService service;
    public final AppOpenAdRelay relay = new AppOpenAdRelay();

    public AppOpenAdImpl(String adUnitId) {
        service = new AppOpenAdService(adUnitId);
    }
}
