// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider built on one other provider.
package ads.internal;

public final class DerivedProvider implements Provider {
    public DerivedProvider(Provider source) {
    }
}
