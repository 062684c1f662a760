// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.Bundle;

public abstract class ContextInfoProvider {
    public final Object context;
    public final Object config;

    protected ContextInfoProvider(Object context, Object config) {
        this.context = context;
        this.config = config;
    }

    public abstract Bundle getSignals();
}
