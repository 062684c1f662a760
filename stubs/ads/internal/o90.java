// Stands in for an obfuscated Google Mobile Ads SDK internal (o90): builds the map provider (hh1) keyed by request stage.
package ads.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class o90 {
    public final Map<ou0, lh1> a;

    public o90(int size) {
        a = new LinkedHashMap<>(size);
    }

    public void T(ou0 key, lh1 provider) {
        a.put(key, provider);
    }

    public hh1 d1() {
        return new hh1(a);
    }
}
