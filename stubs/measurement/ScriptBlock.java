// Stand-in for a play-services-measurement internal: a block of statements.
package measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScriptBlock extends ScriptValue {
    public final List<ScriptValue> statements = new ArrayList<>();

    /** Indexes of the statements, in order. */
    public Iterator<Integer> indexes() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < statements.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public ScriptValue statement(int index) {
        return statements.get(index);
    }
}
