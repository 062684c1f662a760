package tasks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.ads.InterstitialAd;

import ads.InterstitialAdManager;

/**
 * Registers itself on the activity it is made for (tag 0: an interstitial screen) and, when that
 * activity is destroyed, destroys the interstitial shown over it.
 */
public final class ActivityTask implements LifecycleEventObserver {
    public ActivityTask(int tag, LifecycleOwner activity) {
        // The observer is registered on construction; callers need not keep the instance.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_DESTROY acts; all other events pass.
        if (event == Lifecycle.Event.ON_DESTROY) {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            InterstitialAd ad = manager.interstitialAd;
            if (ad != null) {
                ad.destroy();
                // Cleared after destroy, so a later load makes a new ad instead of touching the
                // destroyed one.
                manager.interstitialAd = null;
            }
        }
    }
}
