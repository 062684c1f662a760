// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FrozenMap {
    private final Map map;

    FrozenMap(Map map) {
        this.map = map;
    }

    public static FrozenMap copyOf(Map map) {
        return new FrozenMap(Collections.unmodifiableMap(new LinkedHashMap(map)));
    }

    public FrozenSet entrySet() {
        return new FrozenSet(map.entrySet());
    }
}
