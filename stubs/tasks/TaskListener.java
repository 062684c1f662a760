// Stands in for play-services-tasks' Continuation.
package tasks;

public interface TaskListener {
    Object mapAppSetIdError(TaskHandle task);
}
