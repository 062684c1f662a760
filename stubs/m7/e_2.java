// Stands in for Google Mobile Ads' ad launcher (renamed build). Ads are not rebuilt: nothing is launched.
package m7;

import android.content.Context;

public class e_2 {
    public static boolean m(Context context, k4.c_2 launchInfo, Object overlayListener, Object launchListener) {
        return false;
    }
}
