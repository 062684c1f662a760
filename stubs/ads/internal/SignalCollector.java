// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.Bundle;
import java.util.List;
import java.util.concurrent.Executor;

public class SignalCollector {
    public RequestSpec request;
    public SignalStore store;
    public String format;
    public Executor executor;

    /** A signal of the given key with its values. */
    public ResultFuture createSignal(String key, List values, Bundle extras, boolean enabled, boolean persistent) {
        return FutureUtils.immediate(new SignalEntry(key, values));
    }
}
