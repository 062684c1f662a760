/*
 * Runs when a WorkTimer delay ends, and interrupts the worker for its id only if this exact
 * runnable is still the one recorded for that id.
 */
package work;

import worker.WorkerWrapper;

import androidx.work.Logger;

public final class WrkTimerRunnable implements Runnable {
    public final WorkTimer timer;
    public final String workSpecId;

    public WrkTimerRunnable(WorkTimer workTimer, String workSpecId) {
        this.timer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.timer.lock) {
            // The entry is removed before the listener is looked up. A timer already stopped, or
            // restarted, for this id only logs here and interrupts nothing.
            if (this.timer.timerRunnables.remove(this.workSpecId, this)) {
                TimeLimitListener timeLimitListener = (TimeLimitListener) this.timer.listeners.remove(this.workSpecId);
                if (timeLimitListener != null) {
                    String id = this.workSpecId;
                    // The listener must be a WorkerWrapper, because it is cast here before
                    // interrupt is called.
                    WorkerWrapper workerWrapper = (WorkerWrapper) timeLimitListener;
                    Logger logger = Logger.get();
                    String message = String.format("Exceeded time limits on execution for %s", id);
                    logger.debug(WorkerWrapper.TAG, message, new Throwable[0]);
                    workerWrapper.interrupt();
                }
            } else {
                Logger.get().debug("WrkTimerRunnable", String.format("Timer with %s is already marked as complete.", this.workSpecId));
            }
        }
    }
}
