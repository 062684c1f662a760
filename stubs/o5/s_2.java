// Stands in for Google Play Billing's internal logger: f writes a warning.
package o5;

import android.util.Log;

public final class s_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
