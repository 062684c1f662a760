// Stands in for an obfuscated Google Mobile Ads SDK internal (eh1): wraps a provider so the graph keeps one instance of it.
package ads.internal;

public final class eh1 implements lh1 {
    private eh1(lh1 a) {
    }

    public static lh1 b(lh1 provider) {
        return provider instanceof eh1 ? provider : new eh1(provider);
    }
}
