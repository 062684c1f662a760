// Stands in for an obfuscated Google Mobile Ads SDK internal (i10): the component holding the graph's base providers.
package ads.internal;

public final class i10 {
    public lh1 d;
    public lh1 f;
    public lh1 q;
    public lh1 H;
}
