// Stands in for play-services-tasks' task implementation, which can also be cancelled.
package tasks;

public class TaskState extends Task {
    /**
     * Setting this changes nothing here; a cancelled play-services task is never successful.
     */
    public boolean cancelled;

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }
}
