// Stands in for a datatransport constant (renamed build).
package x3;

public final class a_2 {
    public static final a_2 f = new a_2();
}
