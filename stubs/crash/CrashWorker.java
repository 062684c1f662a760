// Stands in for Crashlytics' background worker: runs each task in turn on the caller's thread.
package crash;

import tasks.TaskState;

public class CrashWorker {
    public TaskState submit(Runnable task) {
        TaskState state = new TaskState();
        try {
            task.run();
            state.setResult(null);
        } catch (RuntimeException e) {
            state.setException(e);
        }
        return state;
    }
}
