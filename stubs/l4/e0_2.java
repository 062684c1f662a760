// Stands in for the Google Mobile Ads SDK's client logging utility (obfuscated l4.e0_2).
package l4;

import android.util.Log;

public final class e0_2 {
    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
