// Stand-in for part of play-services-basement: Objects.equal.
package objects;

import java.util.Objects;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
