// Stand-in for a play-services-measurement internal (obfuscated): a block of statements.
package n5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class d_2 extends n_2 {
    public final List<n_2> statements = new ArrayList<>();

    /** Indexes of the statements, in order. */
    public Iterator<Integer> w() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < statements.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public n_2 u(int index) {
        return statements.get(index);
    }
}
