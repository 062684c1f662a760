// Stands in for Play Core's listener that drops a finished request from its client's pending set.
package runnables;

import playcore.PlayCoreClient;
import tasks.Task;
import tasks.TaskCompleteListener;
import tasks.TaskSource;

public final class ConnectTask implements TaskCompleteListener {
    private final PlayCoreClient client;
    private final TaskSource source;

    public ConnectTask(PlayCoreClient client, TaskSource source, int kind) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (client.lock) {
            client.pendingSources.remove(source);
        }
    }
}
