// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.content.Context;

public final class ContextSignalSource {
    public ContextSignalSource(AdExecutor executor, Context context, int variant) {
    }
}
