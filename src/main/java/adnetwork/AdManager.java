package adnetwork;

import android.app.Activity;

import com.facebook.ads.AdError;

import ads.InterstitialAdListener;
import ads.InterstitialAdManager;
import model.UserInfo;

/**
 * Audience Network side of the app: holds the stored user (set at ad start-up) and shows an
 * interstitial for a registered activity, passing its events to that activity's AdListener.
 */
public final class AdManager implements InterstitialAdListener {
    private static AdManager instance;
    public UserInfo userInfo;
    public AdListener listener;

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /** Loads an interstitial for activity and shows it once loaded; premium users get none. */
    public final void register(Activity activity, AdListener listener) {
        // A null userInfo counts as not premium, so ads still load.
        if (userInfo != null && userInfo.isPremium) return;
        // Only one listener is kept. A later register replaces it, and the new one also gets the
        // events of an ad still loading.
        this.listener = listener;
        InterstitialAdManager.getInstance().loadAd(activity, this);
    }

    @Override
    public void onError(AdError error) {
        listener.onAdError(error);
    }

    @Override
    public void onAdLoaded() {
        listener.onAdReady();
        // The ad shows as soon as it loads, using the loader's current interstitial.
        InterstitialAdManager.getInstance().interstitialAd.show();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onLoggingImpression() {
        // The logged impression, not the show call, is what the listener sees as shown.
        listener.onAdShown();
    }

    @Override
    public void onAdDismissed() {
        listener.onAdDismissed();
    }
}
