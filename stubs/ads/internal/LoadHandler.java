// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public interface LoadHandler {
    void load(LoadRequest request, LoadState state);
}
