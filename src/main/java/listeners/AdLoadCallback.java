/*
 * Every callback casts target to InterstitialAdManager. Most callbacks log an analytics event
 * first. Five of them then forward to the manager's callback: error, loaded, clicked, impression
 * and dismissed.
 */
package listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import ads.InterstitialAdManager;
import analytics.EventLogger;

/**
 * Audience Network listener of InterstitialAdManager's ad (tag 1): logs the events and passes them
 * to the manager's InterstitialAdListener.
 */
public final class AdLoadCallback implements InterstitialAdListener {
    /**
     * Must be an InterstitialAdManager whose callback is set before any event arrives; each
     * forwarding method casts it and calls through it.
     */
    public final Object target;

    public AdLoadCallback(int tag, Object target) {
        this.target = target;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        EventLogger.getInstance().logEvent("event_ad_interstitial_load_failed", null);
        ((InterstitialAdManager) target).callback.onError(adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        EventLogger.getInstance().logEvent("event_ad_interstitial_loaded", null);
        ((InterstitialAdManager) target).callback.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        EventLogger.getInstance().logEvent("event_ad_interstitial_clicked", null);
        ((InterstitialAdManager) target).callback.onAdClicked();
    }

    /**
     * Impressions are forwarded but not logged.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        ((InterstitialAdManager) target).callback.onLoggingImpression();
    }

    /**
     * A display is only logged; the manager's callback hears nothing until dismissal.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        EventLogger.getInstance().logEvent("event_ad_interstitial_shown", null);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        EventLogger.getInstance().logEvent("event_ad_interstitial_dismissed", null);
        ((InterstitialAdManager) target).callback.onAdDismissed();
    }
}
