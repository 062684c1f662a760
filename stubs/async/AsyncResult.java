// Stand-in for part of the Google Mobile Ads SDK.
package async;

import java.util.concurrent.CompletableFuture;

public class AsyncResult extends CompletableFuture<Object> {
    public boolean isSuccessful() {
        return isDone() && !isCompletedExceptionally();
    }
}
