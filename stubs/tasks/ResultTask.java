// Stands in for play-services-tasks' Task as a continuation reads it: its result, success and error.
package tasks;

public abstract class ResultTask {
    public abstract Object getResult();

    public abstract boolean isSuccessful();

    public abstract Exception getException();
}
