// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.HashMap;
import java.util.Map;

public class SignalStore {
    public final Map signalsByFormat = new HashMap();
    public final Map defaults = new HashMap();
    public String prefix = "";

    public FrozenMap getDefaults() {
        return FrozenMap.copyOf(defaults);
    }
}
