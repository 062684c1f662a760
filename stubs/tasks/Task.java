// Stands in for play-services-tasks' Task: finished once with a result or an error; complete listeners run then.
package tasks;

import java.util.ArrayList;

/**
 * Listeners run synchronously on the thread that adds them or calls finish, unlike
 * play-services-tasks, which runs them on the main thread by default.
 */
public class Task extends TaskHandle {
    private final ArrayList<TaskCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public Task addOnCompleteListener(TaskCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    @Override
    public synchronized boolean succeeded() {
        return complete && error == null;
    }

    @Override
    public synchronized Exception getError() {
        return error;
    }

    public synchronized Object getResult() {
        return result;
    }

    void finish(Object result, Exception error) {
        ArrayList<TaskCompleteListener> waiting;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.error = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskCompleteListener listener : waiting) listener.onComplete(this);
    }
}
