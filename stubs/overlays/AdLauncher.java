// Stands in for Google Mobile Ads' ad launcher. Ads are not rebuilt: nothing is launched.
package overlays;

import android.content.Context;

public class AdLauncher {
    public static boolean launch(Context context, AdLauncherIntentInfo launchInfo, Object overlayListener, Object launchListener) {
        return false;
    }
}
