// Stands in for play-services-tasks' Tasks.
package taskutil;

import tasks.Task;
import tasks.TaskSource;

public final class Tasks {
    public static Task forException(Exception error) {
        TaskSource source = new TaskSource();
        // A null error gives a successful task here, while the library throws.
        source.setException(error);
        return source.task;
    }
}
