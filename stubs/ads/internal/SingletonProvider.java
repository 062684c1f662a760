// Stands in for an obfuscated Google Mobile Ads SDK internal: wraps a provider so the graph keeps one instance of it.
package ads.internal;

public final class SingletonProvider implements Provider {
    private SingletonProvider(Provider delegate) {
    }

    public static Provider of(Provider provider) {
        return provider instanceof SingletonProvider ? provider : new SingletonProvider(provider);
    }
}
