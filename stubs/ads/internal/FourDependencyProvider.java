// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of four dependencies, told apart by its tag.
package ads.internal;

public final class FourDependencyProvider implements Provider {
    public FourDependencyProvider(Provider a1, Provider a2, Provider a3, Provider a4, int b) {
    }
}
