// Stands in for an obfuscated Google Mobile Ads SDK internal (zj): a provider of four dependencies, told apart by its tag.
package ads.internal;

public final class zj implements lh1 {
    public final lh1[] a;
    public final int b;

    public zj(lh1 a1, lh1 a2, lh1 a3, lh1 a4, int b) {
        this.a = new lh1[]{a1, a2, a3, a4};
        this.b = b;
    }
}
