// Stands in for Facebook Audience Network's InterstitialAd: loads a plain placeholder (it fails like the SDK
// when the SDK was not started or the device has no connection), shows it as a dialog over the activity and
// reports display, impression, click and dismissal to the listener. It never calls a network.
package com.facebook.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The placement ID is ignored in this stub; the SDK uses it to request an ad.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        // Unlike the SDK, no ad is requested: the outcome depends only on start-up and
        // connectivity, and it is posted to the main thread.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        AdError error = null;
        if (!AudienceNetworkAds.isInitialized(context)) {
            error = new AdError(AdError.INTERNAL_ERROR_CODE, "Audience Network SDK is not initialized");
        } else if (network == null || !network.isConnected()) {
            error = new AdError(AdError.NETWORK_ERROR_CODE, "Network Error");
        }
        AdError result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (result != null) {
                listener.onError(this, result);
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!loaded || destroyed || !(context instanceof Activity)) return false;
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(context);
        ad.setId(android.R.id.text1);
        ad.setText("Test Ad");
        ad.setOnClickListener(v -> listener.onAdClicked(this));
        Button close = new Button(context);
        close.setId(android.R.id.button1);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(ad);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        return true;
    }

    /**
     * Only flags change in this stub; the SDK's destroy also releases the ad's resources.
     */
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
