// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ListenerDependencies {
    public final TaggedCallback tracker;

    public ListenerDependencies(TaggedCallback tracker) {
        this.tracker = tracker;
    }
}
