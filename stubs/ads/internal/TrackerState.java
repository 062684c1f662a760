// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class TrackerState {
    public int status;

    /** Called with this object's lock held. */
    public void notifyChanged() {
        notifyAll();
    }
}
