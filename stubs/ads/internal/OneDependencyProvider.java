// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of one dependency, told apart by its tag.
package ads.internal;

public final class OneDependencyProvider implements Provider {
    public OneDependencyProvider(Provider dependency, int tag) {
    }
}
