// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of three dependencies, told apart by its tag.
package ads.internal;

public final class ThreeDependencyProvider implements Provider {
    public ThreeDependencyProvider(Provider dependency1, Provider dependency2, Provider dependency3, int tag) {
    }
}
