// Stands in for an obfuscated Google Mobile Ads SDK internal: builds the map provider keyed by request stage.
package ads.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapProviderBuilder {
    public final Map<RequestStage, Provider> a;

    public MapProviderBuilder(int size) {
        a = new LinkedHashMap<>(size);
    }

    public void T(RequestStage key, Provider provider) {
        a.put(key, provider);
    }

    public MapProvider d1() {
        return new MapProvider(a);
    }
}
