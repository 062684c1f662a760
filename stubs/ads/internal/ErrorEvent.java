// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;
import request.AdError;

public final class ErrorEvent implements RemoteDispatcher {
    public final AdError error;

    public ErrorEvent(int kind, AdError error) {
        this.error = error;
    }

    @Override
    public void dispatchResult(Object listener) throws RemoteException {
        ((ErrorListener) listener).onError(new ErrorParcel(error.code, error.message));
    }
}
