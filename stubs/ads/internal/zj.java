// Stands in for an obfuscated Google Mobile Ads SDK internal (zj): a provider of four dependencies, told apart by its tag.
package ads.internal;

public final class zj implements lh1 {
    public zj(lh1 a1, lh1 a2, lh1 a3, lh1 a4, int b) {
    }
}
