/*
 * Wraps a remote IBinder so a caller can send a request parcel under a transaction code and get
 * back the reply, with any exception the remote side reported rethrown here.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteService, IInterface {

    public final IBinder remote;

    public ServiceProxy(IBinder _remote) {
        remote = _remote;
    }


    @Override
    public IBinder asBinder() {
        return remote;
    }


    /**
     * The request is always recycled here; on success the caller owns the returned reply and must
     * recycle it.
     */
    public Parcel transact(Parcel request, int code)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException ex) {
            reply.recycle();
            throw ex;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
