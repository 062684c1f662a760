// Stand-in for part of play-services-tasks: Task (as AppSetIdClient returns it).
package async;

import java.util.concurrent.CompletableFuture;

public class AsyncResult extends CompletableFuture<Object> {
    public boolean isSuccessful() {
        return isDone() && !isCompletedExceptionally();
    }
}
