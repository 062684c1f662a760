/*
 * Keeps at most one pending time limit per work spec id. Starting a timer schedules a
 * WrkTimerRunnable on a single-thread scheduler and records it, with its listener, under that id.
 * The runnable interrupts the listener's worker if it fires while still recorded. Both maps are
 * guarded by lock, which the runnable also takes, so starts, stops and expirations never
 * interleave.
 */
package work;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threads.WorkTimerThreadFactory;

import androidx.work.Logger;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final ScheduledExecutorService executor;
    /**
     * Id to listener, kept in step with timerRunnables; entries are added and removed together.
     */
    public final HashMap listeners;
    public final Object lock;
    public final HashMap timerRunnables;

    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory(this);
        this.timerRunnables = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeLimitListener timeLimitListener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, String.format("Starting timer for %s", workSpecId));
            // Clears any earlier entry first, so after a restart only the new runnable can still
            // act for this id.
            stopTimer(workSpecId);
            WrkTimerRunnable wrkTimerRunnable = new WrkTimerRunnable(this, workSpecId);
            this.timerRunnables.put(workSpecId, wrkTimerRunnable);
            this.listeners.put(workSpecId, timeLimitListener);
            // The limit is 600000 ms, that is ten minutes, the same for every id.
            this.executor.schedule(wrkTimerRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            // The scheduled task is not cancelled. It still fires later and only logs, because its
            // entry is gone or belongs to a later start.
            if (((WrkTimerRunnable) this.timerRunnables.remove(workSpecId)) != null) {
                Logger.get().debug(TAG, String.format("Stopping timer for %s", workSpecId));
                this.listeners.remove(workSpecId);
            }
        }
    }
}
