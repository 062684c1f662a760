// Stands in for the Google Mobile Ads crash reporter: reports go to logcat only, never to a network.
package ads.internal;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private static CrashReporter instance;

    public static synchronized CrashReporter getInstance(Context context) {
        if (instance == null) instance = new CrashReporter();
        return instance;
    }

    public void recordException(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
