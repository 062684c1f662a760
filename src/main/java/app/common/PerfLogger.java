/*
 * Process-wide logger that writes to Android Log under the tag FirebasePerformance. Every method
 * does nothing while debugEnabled is false, which is its starting value, so output appears only
 * after something sets it to true. The formatting methods build their text with Locale.ENGLISH, so
 * numbers look the same on every device locale. Building the singleton also gets or creates the
 * shared CompositeHelper.logInstance.
 */
package app.common;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile PerfLogger instance;
    public final CompositeHelper helper;
    public boolean debugEnabled = false;

    public PerfLogger() {
        CompositeHelper logHelper;
        // Locking on CompositeHelper.class makes concurrent constructors share one logInstance
        // instead of each creating one.
        synchronized (CompositeHelper.class) {
            if (CompositeHelper.logInstance == null) {
                CompositeHelper.logInstance = new CompositeHelper(0, 0);
            }
            logHelper = CompositeHelper.logInstance;
        }
        this.helper = logHelper;
    }

    public static PerfLogger getInstance() {
        // The lock is taken only while instance is still null. The second check inside the lock
        // stops two threads from both constructing it.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (this.debugEnabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (this.debugEnabled) {
            // Formatting happens only when logging is enabled, so disabled calls skip the
            // String.format cost. A format that does not match args still throws when enabled.
            String message = String.format(Locale.ENGLISH, format, args);
            Log.d("FirebasePerformance", message);
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (this.debugEnabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", message);
        }
    }

    public final void warn(String message) {
        if (this.debugEnabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (this.debugEnabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.w("FirebasePerformance", message);
        }
    }

    public final void infoFormat(String format, Object... args) {
        if (this.debugEnabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.i("FirebasePerformance", message);
        }
    }
}
