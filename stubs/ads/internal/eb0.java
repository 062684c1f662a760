// Stands in for an obfuscated Google Mobile Ads SDK internal (eb0): a provider of five dependencies, told apart by its tag.
package ads.internal;

public final class eb0 implements lh1 {
    public final lh1[] a;
    public final int b;

    public eb0(lh1 a1, lh1 a2, lh1 a3, lh1 a4, lh1 a5, int b) {
        this.a = new lh1[]{a1, a2, a3, a4, a5};
        this.b = b;
    }
}
