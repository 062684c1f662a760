// Stands in for play-services-tasks' OnCanceledListener.
package tasks;

public interface TaskCanceledListener {
    void onCanceled();
}
