// Stands in for an obfuscated Google Mobile Ads SDK internal: builds the map provider keyed by request stage.
package ads.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapProviderBuilder {
    public final Map<RequestStage, Provider> entries;

    public MapProviderBuilder(int size) {
        entries = new LinkedHashMap<>(size);
    }

    public void put(RequestStage key, Provider provider) {
        entries.put(key, provider);
    }

    public MapProvider build() {
        return new MapProvider(entries);
    }
}
