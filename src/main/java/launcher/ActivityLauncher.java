package launcher;

import android.app.Activity;
import android.content.Intent;

import com.ads.activity.FBInterAdActivity;
import com.ads.activity.admob.AppOpenAdActivity;

/**
 * Opens an ad screen on the way out of an activity.
 */
public final class ActivityLauncher {

    /** Opens the Audience Network interstitial screen; activity leaves. */
    public static void launchFacebookAd(Activity activity) {
        // Started before finish, so the ad screen takes this activity's place.
        activity.startActivity(new Intent(activity, FBInterAdActivity.class));
        activity.finish();
    }

    /**
     * Opens next (when given) with the AdMob app-open ad screen over it; activity leaves unless
     * keepActivity.
     */
    public static void launchAdmobAd(Activity activity, Intent next, boolean keepActivity) {
        // With next null, only the ad screen opens.
        if (next != null) {
            activity.startActivity(next);
        }
        // Started after next, so the ad screen lands on top of it.
        activity.startActivity(new Intent(activity, AppOpenAdActivity.class));
        if (!keepActivity) {
            activity.finish();
        }
    }
}
