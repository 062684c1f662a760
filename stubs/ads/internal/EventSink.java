// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;

public interface EventSink {
    void deliver(EventData event) throws RemoteException;
}
