// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public interface MediaTracker {
    void track(String event);
}
