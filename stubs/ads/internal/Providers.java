// Stands in for an obfuscated Google Mobile Ads SDK internal: null checks, presized lists and a shared provider.
package ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class Providers implements Provider {
    public static final Providers SHARED = new Providers();

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static List presizedList(int size) {
        // Dagger gives an immutable empty list for size 0; this stub always gives an ArrayList.
        return new ArrayList(size);
    }
}
