// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of seven dependencies, told apart by its tag.
package ads.internal;

public final class SevenDependencyProvider implements Provider {
    public SevenDependencyProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, int tag) {
    }
}
