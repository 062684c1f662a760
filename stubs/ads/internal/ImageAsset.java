// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;
import wrapper.ObjectHandle;

public interface ImageAsset extends IInterface {
    ObjectHandle getDrawableHandle() throws RemoteException;

    Uri getSource() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
