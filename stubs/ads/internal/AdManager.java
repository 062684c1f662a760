// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class AdManager {
    public LazyValue videoProvider;
    public LazyValue eventProvider;
    public LazyValue statusProvider;
}
