// Stands in for the Google Mobile Ads SDK's client logging utility.
package adlog;

import android.util.Log;

public final class ClientLog {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
