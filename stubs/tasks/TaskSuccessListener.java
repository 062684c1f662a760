// Stands in for play-services-tasks' OnSuccessListener.
package tasks;

public interface TaskSuccessListener {
    void onSuccess(Object result);
}
