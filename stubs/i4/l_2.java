// Stands in for Google Mobile Ads' service registry (renamed build).
package i4;

public final class l_2 {
    public static final l_2 A = new l_2();
    public final m7.e_2 a = new m7.e_2();
    public final l4.j0_2 c = new l4.j0_2();
}
