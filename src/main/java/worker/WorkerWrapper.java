package worker;

import androidx.work.Logger;

import work.TimeLimitListener;

/**
 * A WorkManager worker run that the WorkTimer can watch: when its time is up, WrkTimerRunnable
 * interrupts the library's WorkerWrapper it holds.
 */
public class WorkerWrapper implements TimeLimitListener {
    /**
     * The tag carries the same prefix as WorkManager's own log tags.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");
    private final androidx.work.impl.WorkerWrapper wrapper;

    public WorkerWrapper(androidx.work.impl.WorkerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void interrupt() {
        // Only forwards to the library's wrapper; no state about the run is kept here.
        wrapper.interrupt();
    }
}
