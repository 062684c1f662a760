// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicReference;
import util.AdLog;

public final class ListenerDispatch {
    /** Runs the action on the listener the reference holds, if any; a failing listener is logged. */
    public static void dispatch(AtomicReference ref, RemoteDispatcher action) {
        Object listener = ref.get();
        if (listener == null) {
            return;
        }
        try {
            action.dispatchResult(listener);
        } catch (RemoteException e) {
            AdLog.logRemoteError("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }
}
