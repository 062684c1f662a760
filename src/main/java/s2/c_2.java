package s2;

import android.app.Activity;

import com.facebook.ads.AdError;

import ads.InterstitialAdListener;
import ads.InterstitialAdManager;

/**
 * Interstitial listener of an ad screen (tag 5: FBInterAdActivity): shows the ad once loaded and
 * closes the screen when the ad is dismissed, fails, or cannot be shown.
 */
public final class c_2 implements InterstitialAdListener {
    public final Object b;

    public c_2(int a, Object b) {
        this.b = b;
    }

    @Override
    public void onError(AdError error) {
        ((Activity) b).finish();
    }

    @Override
    public void onAdLoaded() {
        if (!InterstitialAdManager.getInstance().interstitialAd.show()) {
            ((Activity) b).finish();
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onLoggingImpression() {
    }

    @Override
    public void onAdDismissed() {
        ((Activity) b).finish();
    }
}
