// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class EventData {
    public EventData(int kind, EventStamp time, Object payload) {
    }
}
