// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class RankedItem {
    public final int priority;

    public RankedItem(int priority) {
        this.priority = priority;
    }
}
