// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of seven dependencies, told apart by its tag.
package ads.internal;

public final class SevenDependencyProvider implements Provider {
    public SevenDependencyProvider(Provider a1, Provider a2, Provider a3, Provider a4, Provider a5, Provider a6, Provider a7, int b) {
    }
}
