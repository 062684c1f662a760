// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureCombiner {
    private final List futures;

    private FutureCombiner(List futures) {
        this.futures = futures;
    }

    public static FutureCombiner whenAll(List futures) {
        return new FutureCombiner(futures);
    }

    /** Runs the callable on the executor once every future has completed. */
    public AdFuture call(Callable callable, Executor executor) {
        AdFuture result = new AdFuture();
        CompletableFuture.allOf((CompletableFuture[]) futures.toArray(new CompletableFuture[0])).whenComplete((done, error) -> executor.execute(() -> {
            try {
                result.complete(callable.call());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        }));
        return result;
    }
}
