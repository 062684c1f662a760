/*
 * Wraps the default thread factory only to give each new thread a numbered name.
 */
package threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import work.WorkTimer;

/**
 * Makes the WorkTimer's expiry threads, numbered in creation order.
 */
public final class WorkTimerThreadFactory implements ThreadFactory {
    private int threadsCreated = 0;

    public WorkTimerThreadFactory(WorkTimer workTimer) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        // The name uses the count before it is incremented, so threads are named -0, -1, -2 and so
        // on.
        thread.setName("WorkManager-WorkTimer-thread-" + threadsCreated);
        threadsCreated++;
        return thread;
    }
}
