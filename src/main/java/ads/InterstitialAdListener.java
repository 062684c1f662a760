/*
 * Callback contract for interstitial ad events: load success, load error, click, logged impression
 * and dismissal.
 */
package ads;

import com.facebook.ads.AdError;

public interface InterstitialAdListener {
    void onError(AdError error);

    void onAdLoaded();

    void onAdClicked();

    void onLoggingImpression();

    void onAdDismissed();
}
