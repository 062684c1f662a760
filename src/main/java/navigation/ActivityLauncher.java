package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Holds only a static helper.
 */
public abstract class ActivityLauncher {

    /**
     * Starts the intent from the activity, and finishes the activity when finish is true.
     */
    public static void launch(Activity activity, Intent intent, boolean finish) {
        // Started before finishing, so the new screen opens from a live activity.
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
