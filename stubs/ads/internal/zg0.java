// Stands in for an obfuscated Google Mobile Ads SDK internal (zg0): a provider of three dependencies, told apart by its tag.
package ads.internal;

public final class zg0 implements lh1 {
    public zg0(lh1 a1, lh1 a2, lh1 a3, int b) {
    }
}
