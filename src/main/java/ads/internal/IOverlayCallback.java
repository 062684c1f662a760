/*
 * Binder callback interface for overlay events such as open, start, stop, close, dismiss and
 * result. Only onOverlayEvent declares RemoteException.
 */
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOverlayCallback extends IInterface {
    void onOverlayClose();

    void onOverlayDismiss();

    void onOverlayEvent(ResponseCallback callback) throws RemoteException;

    void onOverlayOpened(client.StatusParcel status);

    void onOverlayResult(int code);

    void onOverlayStart();

    void onOverlayStop();
}
