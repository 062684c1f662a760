// Stands in for play-services-tasks' TaskCompletionSource: the side that finishes its task.
package tasks;

public class TaskSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception error) {
        task.finish(null, error);
    }
}
