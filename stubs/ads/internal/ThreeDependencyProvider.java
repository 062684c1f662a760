// Stands in for an obfuscated Google Mobile Ads SDK internal: a provider of three dependencies, told apart by its tag.
package ads.internal;

public final class ThreeDependencyProvider implements Provider {
    public ThreeDependencyProvider(Provider a1, Provider a2, Provider a3, int b) {
    }
}
