// Stands in for the Google Mobile Ads SDK's background executors.
package ads.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor PRIMARY = Executors.newCachedThreadPool();
    public static final Executor SECONDARY = Executors.newSingleThreadExecutor();
    public static final AdExecutor DEFAULT = PRIMARY::execute;
}
