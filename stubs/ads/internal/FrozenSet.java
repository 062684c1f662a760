// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.Collection;
import java.util.Iterator;

public final class FrozenSet implements Iterable {
    private final Collection items;

    public FrozenSet(Collection items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
