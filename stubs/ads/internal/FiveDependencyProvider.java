// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of five dependencies, told apart by its tag.
package ads.internal;

public final class FiveDependencyProvider implements Provider {
    public FiveDependencyProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, int tag) {
    }
}
