package com.ads.activity;

import android.app.Activity;

import com.facebook.ads.AdError;

import ads.InterstitialAdListener;
import ads.InterstitialAdManager;

/**
 * Interstitial listener of an ad screen (tag 5: FBInterAdActivity): shows the ad once loaded and
 * closes the screen when the ad is dismissed, fails, or cannot be shown.
 */
public final class FBInterAdListener implements InterstitialAdListener {
    public final Object activity;

    /**
     * tag is not kept. activity must be an Activity, since every closing callback casts it.
     */
    public FBInterAdListener(int tag, Object activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AdError error) {
        ((Activity) activity).finish();
    }

    @Override
    public void onAdLoaded() {
        // Uses the manager's shared interstitial. When show() returns false the screen is
        // finished, so it does not stay open without an ad.
        if (!InterstitialAdManager.getInstance().interstitialAd.show()) {
            ((Activity) activity).finish();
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
        ((Activity) activity).finish();
    }
}
