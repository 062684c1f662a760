// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class LoadTracker {
    public final LoadState listener;

    public LoadTracker(LoadState listener) {
        this.listener = listener;
    }
}
