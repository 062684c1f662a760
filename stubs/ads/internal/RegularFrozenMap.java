// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.Collections;

public final class RegularFrozenMap extends FrozenMap {
    public static final FrozenMap EMPTY = new RegularFrozenMap();

    private RegularFrozenMap() {
        super(Collections.emptyMap());
    }
}
