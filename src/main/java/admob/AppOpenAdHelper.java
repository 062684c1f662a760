package admob;

import android.content.Context;

import com.app.ai.novel.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.internal.AppOpenAdImpl;
import analytics.EventLogger;
import model.UserInfo;

/**
 * Keeps one AdMob app-open ad loaded for the next launch and the state of the one on screen.
 */
public final class AppOpenAdHelper {
    // An app-open ad may be shown up to four hours after it loaded.
    private static final long AD_LIFETIME_MILLIS = 4 * 3600 * 1000L;
    private static AppOpenAdHelper instance;
    public AppOpenAdImpl appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;
    public UserInfo userDetails;

    public static synchronized AppOpenAdHelper getInstance() {
        if (instance == null) instance = new AppOpenAdHelper();
        return instance;
    }

    /** Starts loading an ad unless one is loading or ready. */
    public final void loadAd(Context context) {
        if (isLoadingAd || isAdAvailable(context)) {
            return;
        }
        // Set before the request so a second call during loading returns early. Both load
        // callbacks clear it.
        isLoadingAd = true;
        EventLogger.getInstance().logEvent("event_ad_app_open_load_start", null);
        AppOpenAd.load(context, context.getString(R.string.admob_app_open_ad_unit_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The cast expects the SDK to hand back an AppOpenAdImpl. Any other type
                        // throws ClassCastException here.
                        appOpenAd = (AppOpenAdImpl) ad;
                        isLoadingAd = false;
                        // loadTime starts the window that isAdAvailable checks.
                        loadTime = System.currentTimeMillis();
                        EventLogger.getInstance().logEvent("event_ad_app_open_loaded", null);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Nothing retries from here. A later loadAd call starts again.
                        isLoadingAd = false;
                        EventLogger.getInstance().logEvent("event_ad_app_open_load_failed", null);
                    }
                });
    }

    public final boolean isAdAvailable(Context context) {
        // Four hours is 14,400,000 ms. An ad loaded at time t counts as available until t +
        // 14,399,999 ms.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME_MILLIS;
    }
}
