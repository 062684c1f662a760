// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.RemoteException;
import java.util.List;

public interface NativeAdApi {
    List getMainImages() throws RemoteException;

    List getIconImages() throws RemoteException;

    NativeAdImageApi getLogo() throws RemoteException;

    AdChoicesInfo getAttribution() throws RemoteException;
}
