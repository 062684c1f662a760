// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class EventStamp {
    public final long realtime;
    public final Object entry;

    public EventStamp(long realtime, Object entry) {
        this.realtime = realtime;
        this.entry = entry;
    }
}
