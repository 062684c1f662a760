// Stands in for an obfuscated Google Mobile Ads SDK internal (i71): shared providers of the dependency graph.
package ads.internal;

public final class i71 implements Provider {
    public static final i71 i_3 = new i71(), l = new i71(), m = new i71(), n = new i71(), z = new i71(), A = new i71();
}
