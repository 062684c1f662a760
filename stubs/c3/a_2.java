// Stand-in for a play-services-measurement internal (obfuscated): the evaluator of its tag script.
package c3;

import app.data.dao.DataAccessHub;

import n5.n_2;

public class a_2 {
    /** A plain value evaluates to itself. */
    public n_2 w(DataAccessHub scope, n_2 node) {
        return node;
    }
}
