// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class AdManager {
    public final LazyValue videoProvider;
    public final LazyValue eventProvider;
    public final LazyValue statusProvider;

    public AdManager(LazyValue videoProvider, LazyValue eventProvider, LazyValue statusProvider) {
        this.videoProvider = videoProvider;
        this.eventProvider = eventProvider;
        this.statusProvider = statusProvider;
    }
}
