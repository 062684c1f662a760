// Stands in for the Google Mobile Ads SDK's MobileAds core: start-up state under its two locks, the waiting
// listeners, the settings service and the request configuration. Start-up finishes when the service calls
// back, and then every waiting listener is told once.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import adlog.AdLogger;
import adrequest.RequestConfig;

public final class MobileAdsCore {
    private static MobileAdsCore instance;
    public final Object listenerLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public IAdService service;
    public final RequestConfig requestConfig = new RequestConfig();

    public static synchronized MobileAdsCore getInstance() {
        if (instance == null) instance = new MobileAdsCore();
        return instance;
    }

    public void connect(Context context) throws RemoteException {
        if (service == null) service = new IAdService();
    }

    public InitializationStatus getStatus() {
        return new InitializationStatus();
    }

    public void startInit(Context context) {
        try {
            service.initialize();
        } catch (RemoteException e) {
            AdLogger.warn("Unable to initialize the Mobile Ads SDK.", e);
        }
    }

    void onInitialized() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (listenerLock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(getStatus());
        }
    }
}
