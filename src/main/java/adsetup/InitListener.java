/*
 * Runs when Google Mobile Ads start-up completes. It logs the completion event, shows a status
 * line on the welcome screen and starts the remote config fetch with that screen's fetch settings.
 * UpdateManager then routes the welcome screen on.
 */
package adsetup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lib.main.google.activity.WelcomeActivity;

import analytics.EventLogger;
import welcome.WelcomeRef;

/**
 * When the ad SDK has started, logs it and lets the welcome screen fetch the remote config.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public final WelcomeRef initHandler;

    public InitListener(WelcomeRef initHandler) {
        this.initHandler = initHandler;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        EventLogger.getInstance().logEvent("event_ad_sdk_initialize_completed", null);
        // The held activity must be a WelcomeActivity, or this cast throws ClassCastException.
        WelcomeActivity activity = (WelcomeActivity) initHandler.activity;
        activity.statusText.setText("Fetching updates...");
        UpdateManager.getInstance().fetchUpdates(activity.appContext, activity.fetchConfig);
    }
}
