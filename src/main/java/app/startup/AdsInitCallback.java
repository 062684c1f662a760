/*
 * Responds to a consent update on the welcome screen. It logs any result it receives, resets the
 * consent manager and, if ads may be requested, initializes the ad SDKs once per WelcomeActivity.
 * initFlag guards that one run; later calls go straight to fetching updates. The first run reads
 * the stored user details, gives a secondary process its own WebView directory, and then joins or
 * starts the MobileAdsCore initialization under listenerLock. It finishes the core setup under
 * settingLock and ends with Audience Network setup.
 */
package app.startup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import ads.internal.AdConfig;
import ads.internal.AdSettingsParcel;
import ads.internal.AdExecutors;
import ads.internal.FlagSource;

import app.support.ProxyHolder;

import adrequest.RequestConfig;

import com.app.ai.novel.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BuildConfig;
import com.lib.main.google.activity.WelcomeActivity;

import consent.AdsInitListener;

import adsetup.InitListener;
import adsetup.MobileAdsManager;
import adsetup.UpdateManager;

import welcome.WelcomeRef;

import adnetwork.AdManager;

import app.net.GsonUtils;

import model.UserInfo;

import adsclient.AdsRuntime;
import adsclient.InitTask;
import adsclient.MobileAdsCore;
import adsclient.RequestConfigParcel;
import adsclient.ServiceListener;

import java.util.ArrayList;
import java.util.Iterator;

import adlog.AdLogger;

import analytics.EventLogger;

import com.android.billingclient.api.BillingResult;

public final class AdsInitCallback implements AdsInitListener {
    public final ProxyHolder welcomeHolder;

    public AdsInitCallback(ProxyHolder proxyHolder) {
        this.welcomeHolder = proxyHolder;
    }

    /**
     * A null result is allowed; only a non-null one is logged, as response code and debug message.
     */
    public final void onConsentUpdated(BillingResult billingResult) {
        if (billingResult != null) {
            Log.w(((WelcomeActivity) this.welcomeHolder.target).logTag, String.format("%s: %s", Integer.valueOf(billingResult.responseCode), billingResult.debugMessage));
        }
        ((WelcomeActivity) this.welcomeHolder.target).consentManager.reset();
        ((WelcomeActivity) this.welcomeHolder.target).statusText.setText("Initializing Consent...");
        // When ads may not be requested, the only effects are the consent reset and the status
        // text.
        if (((WelcomeActivity) this.welcomeHolder.target).consentManager.canRequestAds()) {
            WelcomeActivity welcomeActivity = (WelcomeActivity) this.welcomeHolder.target;
            welcomeActivity.getClass();
            EventLogger.getInstance().getClass();
            EventLogger.attach(welcomeActivity.appContext);
            // getAndSet(true) lets only the first call for this activity run the SDK setup; every
            // later call takes the else branch and fetches updates.
            if (!welcomeActivity.initFlag.getAndSet(true)) {
                MobileAdsManager adsManager = MobileAdsManager.getInstance();
                WelcomeActivity context = welcomeActivity.appContext;
                WelcomeRef initHandler = welcomeActivity.welcomeRef;
                adsManager.getClass();
                // The preferences file is named after the app_name string and opened in mode 0
                // (private); the "user_details" entry is JSON parsed into a UserInfo.
                SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
                preferences.edit();
                UserInfo userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, preferences.getString("user_details", null));
                EventLogger.getInstance().logEvent("event_ad_sdk_initialize_start", null);
                // A secondary process gets its own WebView data directory
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String processName = null;
                    // The current process name is found by matching its pid among the running
                    // processes. Only a process whose name differs from the package name gets a
                    // directory suffix, because Android requires separate WebView data directories
                    // per process and the suffix must be set before any WebView is created.
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningAppProcesses().iterator();
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.pid == android.os.Process.myPid()) {
                            processName = info.processName;
                            break;
                        }
                    }
                    if (!context.getPackageName().equals(processName)) {
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
                InitListener initListener = new InitListener(initHandler);
                MobileAdsCore core = MobileAdsCore.getInstance();
                boolean startInit = false;
                // There are three cases. If initialization is already running, the listener is
                // queued to be notified. If it has not run, this call claims it, queues the
                // listener and sets startInit. If it is already done, completion is logged and
                // updates are fetched immediately. Only the lock-free flag carries the decision
                // out, so the heavy setup runs after listenerLock is released.
                synchronized (core.listenerLock) {
                    if (core.initializing) {
                        ((ArrayList) core.listeners).add(initListener);
                    } else if (!core.initialized) {
                        core.initializing = true;
                        ((ArrayList) core.listeners).add(initListener);
                        startInit = true;
                    } else {
                        core.getStatus();
                        EventLogger.getInstance().logEvent("event_ad_sdk_initialize_completed", null);
                        WelcomeActivity readyActivity = (WelcomeActivity) initHandler.activity;
                        readyActivity.statusText.setText("Fetching updates...");
                        UpdateManager.getInstance().fetchUpdates(readyActivity.appContext, readyActivity.fetchConfig);
                    }
                }
                if (startInit) {
                    synchronized (core.settingLock) {
                        try {
                            core.connect(context);
                            core.service.setInitListener(new ServiceListener(core));
                            core.service.setSettings(new AdSettingsParcel());
                            RequestConfig requestConfig = core.requestConfig;
                            // The request configuration is sent only when at least one flag
                            // differs from -1; with both at -1 nothing is sent. A failure here is
                            // only a warning, while a RemoteException from connect or the setup
                            // calls skips the rest of the try block. AdConfig.initialize still
                            // runs in either case.
                            if (requestConfig.primaryFlag != -1 || requestConfig.secondaryFlag != -1) {
                                try {
                                    core.service.setRequestConfig(new RequestConfigParcel(requestConfig));
                                } catch (RemoteException e) {
                                    AdLogger.warn("Unable to set request configuration parcel.", e);
                                }
                            }
                        } catch (RemoteException e) {
                            AdLogger.error("MobileAdsSettingManager initialization failed", e);
                        }
                        AdConfig.initialize(context);
                        // The thread is chosen in order. When BACKGROUND_INIT and
                        // OFF_MAIN_THREAD_INIT are both true, an InitTask with 0 runs on PRIMARY.
                        // Otherwise, when EXECUTOR_INIT and OFF_MAIN_THREAD_INIT are both true,
                        // one with 1 runs on SECONDARY. In any other case the core starts on the
                        // calling thread.
                        if ((Boolean) FlagSource.BACKGROUND_INIT.value()
                                && (Boolean) AdsRuntime.INSTANCE.flags.get(AdConfig.OFF_MAIN_THREAD_INIT)) {
                            AdLogger.info("Initializing on bg thread");
                            AdExecutors.PRIMARY.execute(new InitTask(core, context, initListener, 0));
                        } else if ((Boolean) FlagSource.EXECUTOR_INIT.value()
                                && (Boolean) AdsRuntime.INSTANCE.flags.get(AdConfig.OFF_MAIN_THREAD_INIT)) {
                            AdExecutors.SECONDARY.execute(new InitTask(core, context, initListener, 1));
                        } else {
                            AdLogger.info("Initializing on calling thread");
                            core.startInit(context);
                        }
                    }
                }
                // This step runs whether this call started, joined or found a finished
                // initialization. The user details are then read again for AdManager before
                // Audience Network is initialized.
                MobileAdsManager.afterInit();
                AdManager adManager = AdManager.getInstance();
                Context adContext = welcomeActivity.appContext;
                adManager.getClass();
                SharedPreferences adPreferences = adContext.getSharedPreferences(adContext.getString(R.string.app_name), 0);
                adPreferences.edit();
                adManager.userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, adPreferences.getString("user_details", null));
                EventLogger.getInstance().logEvent("event_ad_sdk_initialize_start", null);
                AudienceNetworkAds.initialize(adContext);
                AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
                // This checks the Audience Network library's own BuildConfig, so test mode follows
                // that library's debug flag.
                if (BuildConfig.DEBUG) {
                    AdSettings.setTestMode(true);
                }
                AdSettings.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
            } else {
                // This is reached on any consent update after the first successful setup.
                welcomeActivity.statusText.setText("Fetching updates...");
                UpdateManager.getInstance().fetchUpdates(welcomeActivity.appContext, welcomeActivity.fetchConfig);
            }
        }
    }
}
