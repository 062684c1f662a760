package work;

/**
 * A worker the WorkTimer watches; WrkTimerRunnable interrupts it, as a WorkerWrapper, once its
 * time is up.
 */
public interface TimeLimitListener {
}
