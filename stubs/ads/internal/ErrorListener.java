// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;

public interface ErrorListener {
    void onError(ErrorParcel error) throws RemoteException;
}
