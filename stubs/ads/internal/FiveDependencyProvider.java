// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of five dependencies, told apart by its tag.
package ads.internal;

public final class FiveDependencyProvider implements Provider {
    public FiveDependencyProvider(Provider a1, Provider a2, Provider a3, Provider a4, Provider a5, int b) {
    }
}
