// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of four dependencies, told apart by its tag.
package ads.internal;

public final class FourDependencyProvider implements Provider {
    public FourDependencyProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, int tag) {
    }
}
