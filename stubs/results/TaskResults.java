// Stands in for play-services-tasks' Tasks.forException.
package results;

import tasks.Task;
import tasks.TaskSource;

public final class TaskResults {
    public static Task failed(Exception error) {
        TaskSource source = new TaskSource();
        source.setException(error);
        return source.task;
    }
}
