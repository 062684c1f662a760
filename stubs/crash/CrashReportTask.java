// Stands in for Crashlytics' crash report job. Nothing is sent anywhere; the crash goes to logcat.
package crash;

import android.util.Log;

import settings.CrashSettings;

public class CrashReportTask implements Runnable {
    private final long time;
    private final Throwable error;
    private final Thread thread;

    public CrashReportTask(CrashController controller, long time, Throwable error, Thread thread, CrashSettings settings) {
        this.time = time;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public void run() {
        Log.e("FirebaseCrashlytics", "Crash at " + time + " on thread " + thread.getName(), error);
    }
}
