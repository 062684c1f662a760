// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;
import java.util.Set;
import util.AdLog;

public class ListenerGroup {
    public final Set listeners;

    public ListenerGroup(Set listeners) {
        this.listeners = listeners;
    }

    public void dispatch(RemoteDispatcher action) {
        for (Object listener : listeners) {
            try {
                action.dispatchResult(listener);
            } catch (RemoteException e) {
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            }
        }
    }
}
