// Stands in for Google Play Billing's internal immutable list: o copies a list into one.
package o5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class f_2 {
    public static List o(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
