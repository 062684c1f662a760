// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

public final class ResultMerger implements Callable {
    public final List futures;

    public ResultMerger(int kind, List futures) {
        this.futures = futures;
    }

    /** The results of the futures, in their order. */
    @Override
    public Object call() {
        ArrayList results = new ArrayList();
        for (Object future : futures) {
            results.add(((CompletableFuture) future).join());
        }
        return results;
    }
}
