package adnetwork;

import com.facebook.ads.AdError;

/**
 * Receives the events of an ad that AdManager shows for a registered activity.
 */
public interface AdListener {
    void onAdError(AdError adError);

    /**
     * AdManager calls this just before it shows the loaded interstitial.
     */
    void onAdReady();

    void onAdDismissed();

    void onAdShown();

    void onAdClicked();
}
