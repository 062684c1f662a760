// Stand-in for part of the Google Mobile Ads SDK.
package objects;

import java.util.Objects;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
