package facebook;

import android.app.Activity;

import ads.InterstitialAdListener;
import ads.InterstitialAdManager;

/**
 * Entry point of the Audience Network interstitial: requests a fresh ad whose events go to the
 * given listener, which shows it once it has loaded.
 */
public final class FacebookAdHelper {
    private static FacebookAdHelper instance;

    /**
     * Synchronized, so concurrent first calls share one helper.
     */
    public static synchronized FacebookAdHelper getInstance() {
        if (instance == null) instance = new FacebookAdHelper();
        return instance;
    }

    /**
     * Returns before the ad loads; showing it is left to the listener.
     */
    public final void showInterstitial(Activity activity, InterstitialAdListener listener) {
        InterstitialAdManager.getInstance().loadAd(activity, listener);
    }
}
