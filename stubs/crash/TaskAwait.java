// Stands in for Crashlytics' task await: rethrows the task's failure.
package crash;

import tasks.TaskState;

public final class TaskAwait {
    public static Object await(TaskState task) throws Exception {
        if (task.getError() != null) throw task.getError();
        return task.getResult();
    }
}
