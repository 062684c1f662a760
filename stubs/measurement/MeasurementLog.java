// Stands in for the measurement SDK's log: writes to logcat.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public void error(String message, Object arg1, Object arg2, Object arg3) {
        Log.e("FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }

    public void warn(Object arg1, Object arg2, Object message) {
        Log.w("FA", message + ": " + arg1 + ", " + arg2);
    }
}
