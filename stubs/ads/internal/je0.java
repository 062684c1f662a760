// Stands in for an obfuscated Google Mobile Ads SDK internal (je0): a provider of seven dependencies, told apart by its tag.
package ads.internal;

public final class je0 implements lh1 {
    public je0(lh1 a1, lh1 a2, lh1 a3, lh1 a4, lh1 a5, lh1 a6, lh1 a7, int b) {
    }
}
