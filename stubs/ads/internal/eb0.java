// Stands in for an obfuscated Google Mobile Ads SDK internal (eb0): a provider of five dependencies, told apart by its tag.
package ads.internal;

public final class eb0 implements lh1 {
    public eb0(lh1 a1, lh1 a2, lh1 a3, lh1 a4, lh1 a5, int b) {
    }
}
