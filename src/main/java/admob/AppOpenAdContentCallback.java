package admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.EventLogger;
import app.support.ProxyHolder;

/**
 * Events of the app-open ad on screen: when it closes or cannot show, the helper forgets it, the
 * next step runs and a new ad starts loading for a later launch.
 */
public final class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAdHelper helper;
    public final ProxyHolder nextStep;
    public final Activity activity;

    public AppOpenAdContentCallback(AppOpenAdHelper helper, ProxyHolder nextStep, Activity activity) {
        this.helper = helper;
        this.nextStep = nextStep;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        EventLogger.getInstance().logEvent("event_ad_app_open_shown", null);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        EventLogger.getInstance().logEvent("event_ad_app_open_dismissed", null);
        moveOn();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        EventLogger.getInstance().logEvent("event_ad_app_open_show_failed", null);
        moveOn();
    }

    private void moveOn() {
        // The ad is cleared before loadAd below. loadAd skips while an ad is available, so without
        // this no fresh ad would load.
        helper.appOpenAd = null;
        helper.isShowingAd = false;
        // This runs on both the dismiss path and the failed-show path, so the flow moves on
        // whether or not the ad appeared.
        nextStep.finishWithResult();
        helper.loadAd(activity);
    }
}
