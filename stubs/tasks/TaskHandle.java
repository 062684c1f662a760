// Stands in for play-services-tasks' Task: whether it succeeded, and its error.
package tasks;

public abstract class TaskHandle {
    public abstract boolean succeeded();

    public abstract Exception getError();
}
