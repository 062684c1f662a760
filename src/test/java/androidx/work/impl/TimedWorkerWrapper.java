package androidx.work.impl;

import work.TimeLimitListener;

/**
 * A real WorkerWrapper that the WorkTimer can watch; its constructor is only reachable from this
 * package.
 */
public class TimedWorkerWrapper extends WorkerWrapper implements TimeLimitListener {
    public TimedWorkerWrapper(WorkerWrapper.Builder builder) {
        super(builder);
    }
}
