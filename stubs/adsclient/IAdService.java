// Stands in for the Google Mobile Ads SDK's settings service (its remote IMobileAdsSettingManager): on
// initialize(), reports start-up done to its listener on the main thread.
package adsclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.internal.AdSettingsParcel;

public final class IAdService {
    public ServiceListener initListener;

    public void setInitListener(ServiceListener listener) throws RemoteException {
        initListener = listener;
    }

    public void setSettings(AdSettingsParcel settings) throws RemoteException {
    }

    public void setRequestConfig(RequestConfigParcel config) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        ServiceListener listener = initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onComplete);
        }
    }
}
