// Stands in for an obfuscated Google Mobile Ads SDK internal (ru0): a provider built on one other provider.
package ads.internal;

public final class ru0 implements lh1 {
    public ru0(lh1 a) {
    }
}
