// Stands in for an obfuscated Google Mobile Ads SDK internal (oq0): a provider of one dependency, told apart by its tag.
package ads.internal;

public final class oq0 implements lh1 {
    public oq0(lh1 a, int b) {
    }
}
