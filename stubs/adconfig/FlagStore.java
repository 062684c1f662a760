// Stands in for Google Mobile Ads' flag store: no server sends flags here, so each reads as its default.
package adconfig;

import ads.AdSettings;

public final class FlagStore {
    public Object read(AdSettings flag) {
        return flag.defaultValue;
    }
}
