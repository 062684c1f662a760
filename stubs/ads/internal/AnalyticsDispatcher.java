// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;
import android.os.SystemClock;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import util.AdLog;

/** Sends player events to the EventSink listeners it holds. */
public class AnalyticsDispatcher {
    public final QueueTracker queueTracker = new QueueTracker();
    public final List listeners = new CopyOnWriteArrayList();

    public EventStamp readingEventTime() {
        return eventTimeFor(queueTracker.reading);
    }

    public EventStamp eventTimeFor(Object entry) {
        return new EventStamp(SystemClock.elapsedRealtime(), entry);
    }

    public void sendEvent(EventStamp time, int eventId, RemoteDispatcher event) {
        for (Object listener : listeners) {
            try {
                event.dispatchResult(listener);
            } catch (RemoteException e) {
                AdLog.logRemoteError("Event " + eventId + " not delivered.", e);
            }
        }
    }
}
