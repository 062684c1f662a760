// Stand-in for a play-services-measurement internal: the evaluator of its tag script.
package measurement;

import app.data.dao.DataAccessHub;

public class ScriptEvaluator {
    /** A plain value evaluates to itself. */
    public ScriptValue evaluate(DataAccessHub scope, ScriptValue node) {
        return node;
    }
}
