// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;

public class PairedEventAction implements RemoteDispatcher {
    public final int kind;
    public final EventStamp time;
    public final Object payload;

    public PairedEventAction(int kind, EventStamp time, Object payload) {
        this.kind = kind;
        this.time = time;
        this.payload = payload;
    }

    @Override
    public void dispatchResult(Object listener) throws RemoteException {
        ((EventSink) listener).deliver(new EventData(kind, time, payload));
    }
}
