// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class EventTimeAction extends PairedEventAction {
    public EventTimeAction(EventStamp time, Object payload, int kind) {
        super(kind, time, payload);
    }
}
