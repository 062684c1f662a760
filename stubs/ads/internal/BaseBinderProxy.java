// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy extends BinderProxy {
    public BaseBinderProxy(IBinder remote, String descriptor, int unused) {
        super(remote, descriptor);
    }

    public void sendTransaction(Parcel data, int code) {
        try {
            transact(data, code);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
