// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class EventStamp {
    public EventStamp(long realtime, Object entry) {
    }
}
