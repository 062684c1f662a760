/*
 * Keeps one shared manager that loads a Facebook Audience Network interstitial ad on request.
 * getInstance creates the manager on its first call and returns the same object afterwards. loadAd
 * logs a start event and builds a fresh InterstitialAd from the unit id in the string resources.
 * It attaches an AdLoadCallback that is given this manager, then starts the load; the stored
 * listener stays available to that callback.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.app.ai.novel.R;
import com.facebook.ads.InterstitialAd;

import listeners.AdLoadCallback;
import model.UserInfo;
import analytics.EventLogger;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd = null;
    public InterstitialAdListener callback;
    public UserInfo userSession;

    public static InterstitialAdManager getInstance() {
        Log.d("b", "getInstance");
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity, InterstitialAdListener callback) {
        EventLogger.getInstance().logEvent("event_ad_interstitial_load_start", null);
        // The previous ad object is dropped before a new one is built, so each call starts a fresh
        // load rather than reusing an earlier ad.
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        // A null argument keeps the listener from an earlier call, so callers may pass null to
        // reuse it.
        if (callback != null) {
            this.callback = callback;
        }

        interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstitial_ad_unit_id));

        // The load callback gets this manager rather than the listener, so it sees whatever
        // listener is stored when events arrive.
        AdLoadCallback adListener = new AdLoadCallback(1, this);

        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(adListener).build();
        interstitialAd.loadAd(interstitialLoadAdConfig);
    }
}
