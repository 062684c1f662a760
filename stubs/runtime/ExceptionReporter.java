// Stand-in for part of the Google Mobile Ads SDK.
package runtime;

import android.util.Log;

public class ExceptionReporter {
    public void report(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
