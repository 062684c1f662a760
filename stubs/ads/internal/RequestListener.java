// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;

public interface RequestListener {
    void onRequest(RequestParcel request) throws RemoteException;
}
