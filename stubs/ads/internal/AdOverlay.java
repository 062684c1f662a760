// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import dynamic.RemoteObject;

public interface AdOverlay extends IInterface {
    void onCreate(Bundle state) throws RemoteException;

    void onRestart() throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle state) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onUserLeaveHint() throws RemoteException;

    boolean shouldCloseOnBack() throws RemoteException;

    void onViewProvided(RemoteObject view) throws RemoteException;

    void onBackPressed() throws RemoteException;
}
