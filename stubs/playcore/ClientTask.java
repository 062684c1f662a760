// Stands in for Play Core's remote request runnable. No Play Store service answers here, so the request fails.
package playcore;

import review.ReviewUnavailable;
import tasks.TaskSource;

public final class ClientTask implements Runnable {
    private final TaskSource source;

    public ClientTask(Object owner, TaskSource source, Object next, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new ReviewUnavailable());
    }
}
