// Stands in for a datatransport default value.
package z3;

public final class b_2 {
    public b_2(int kind) {
    }
}
