// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.Bundle;

public abstract class ContextInfoProvider {
    public Object context;
    public Object config;

    public abstract Bundle getSignals();
}
