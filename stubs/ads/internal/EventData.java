// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class EventData {
    public final int kind;
    public final EventStamp time;
    public final Object payload;

    public EventData(int kind, EventStamp time, Object payload) {
        this.kind = kind;
        this.time = time;
        this.payload = payload;
    }
}
