// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;
import client.StatusParcel;

public interface StatusListener {
    void onStatus(StatusParcel status) throws RemoteException;
}
