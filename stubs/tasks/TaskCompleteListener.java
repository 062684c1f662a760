// Stands in for play-services-tasks' OnCompleteListener.
package tasks;

public interface TaskCompleteListener {
    // A type that also plays other roles (app.support.ProxyHolder) ignores completion.
    default void onComplete(Task task) {
    }
}
