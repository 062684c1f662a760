// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.content.Context;

public final class ContextSignalSource {
    public final AdExecutor executor;
    public final Context context;
    public final int variant;

    public ContextSignalSource(AdExecutor executor, Context context, int variant) {
        this.executor = executor;
        this.context = context;
        this.variant = variant;
    }
}
