/*
 * One class stands in for many small callback and factory interfaces. The int type, set at
 * construction, chooses the branch in selectModule, get, then and newContainer; the other instance
 * methods ignore it. Several methods return fixed values, do nothing, or throw
 * IllegalStateException. The static launchAdOverlay starts an ad activity or the AdLauncher path,
 * and it needs no instance. PerfLogger creates and shares the static logInstance under a lock on
 * this class.
 */
package app.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;

import ads.internal.OverlayEventCallback;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import config.EventStoreConfig;

import crash.AnalyticsEventLogger;
import crash.FileLogStore;

import dynamic.ModuleVersions;
import dynamic.SelectionResult;
import dynamic.VersionPolicy;

import functions.ContainerFactory;
import functions.Function;
import functions.ValueHolder;

import javax.inject.Provider;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import l8.m_2;

import listeners.AdClickListener;

import lottie.Keyframe;
import lottie.KeyframesWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import overlays.ActivityStarter;
import overlays.AdLauncher;
import overlays.AdLauncherIntentInfo;

import settings.AppSettingsData;
import settings.CurrentTimeProvider;
import settings.FeatureFlagData;
import settings.SessionSettingsData;
import settings.SettingsData;
import settings.SettingsJsonTransform;

import tasks.Continuation;
import tasks.ResultTask;

/**
 * Shared implementation of several small callback interfaces; {@link #type} selects the behaviour.
 */
public class CompositeHelper implements Function, ViewModelProvider.Factory,
        SupportSQLiteOpenHelper.Factory, Provider, KeyframesWrapper, FileLogStore, Continuation,
        VersionPolicy, AnalyticsEventLogger, ContainerFactory, SettingsJsonTransform, m_2 {

    public static CompositeHelper logInstance;
    public static CompositeHelper defaultInstance;
    public static CompositeHelper sharedInstance;
    /**
     * Values that change behaviour: 0 (newContainer), 9 (JSON constructor), 10 and 11 (get), 17
     * (then), and 18, 19 and 20 (selectModule). The empty constructor sets 6 and the Object
     * constructor sets 26; both fall to the default branches.
     */
    public int type;

    public CompositeHelper() {
        type = 6;
    }

    public CompositeHelper(int i) {
        this.type = i;
    }

    /**
     * Only the first argument is kept as type.
     */
    public CompositeHelper(int i, int i2) {
        this.type = i;
    }

    /**
     * The argument is ignored, and type becomes 26.
     */
    public CompositeHelper(Object o) {
        this(26, 0);
    }

    /**
     * Type 9 reads startTimeMillis and endTimeMillis; any other type reads maximumQuantity and
     * remainingQuantity. The values are not kept, but a missing or non-numeric key makes
     * construction throw JSONException.
     */
    public CompositeHelper(JSONObject object, int i) throws JSONException {
        this.type = i;
        if (i != 9) {
            object.getInt("maximumQuantity");
            object.getInt("remainingQuantity");
            return;
        }
        object.getLong("startTimeMillis");
        object.getLong("endTimeMillis");
    }

    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean z) {
        // Launches the ad activity unless the parcel is kind 4 with no c field, in which case the
        // listener and callback are notified and the launch goes through AdLauncher.launch instead.
        if (adOverlayInfoParcel.overlayType != 4 || adOverlayInfoParcel.c != null) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
            // The parcel goes inside a one-entry Bundle, which is then stored as an extra under
            // the same key.
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.versionInfo.isClientJar);
            intent.putExtra("shouldCallOnOverlayOpened", z);
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ActivityStarter.startActivity(context, intent);
            return;
        }
        AdClickListener clickListener = adOverlayInfoParcel.clickListener;
        if (clickListener != null) {
            clickListener.onAdClicked();
        }
        OverlayEventCallback eventCallback = adOverlayInfoParcel.eventCallback;
        if (eventCallback != null) {
            eventCallback.D();
        }
        // The fallback path reads the activity through webView, so webView must be set whenever
        // this path is taken.
        Activity activity = adOverlayInfoParcel.webView.getActivity();
        AdLauncherIntentInfo launchInfo = adOverlayInfoParcel.launchInfo;
        // Uses the activity only when launchInfo exists, its useActivityContext flag is set and an activity is
        // available; otherwise falls back to the given context.
        Context context2 = (launchInfo == null || !launchInfo.useActivityContext || activity == null) ? context : activity;
        AdLauncher.launch(context2, launchInfo, adOverlayInfoParcel.i, launchInfo != null ? launchInfo.launchListener : null);
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a ValueHolder, or the cast throws ClassCastException.
        return ((ValueHolder) obj).getValue();
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Cannot create an instance of " + cls, e2);
        }
    }

    @Override
    public void c() {

    }

    @Override
    public SelectionResult selectModule(Context context, String moduleId, ModuleVersions versions) {
        SelectionResult result = new SelectionResult();
        // Types 18 and 19 query only one source first; types 20 and the default compare both; selection is
        // the chosen side, 1, -1 or 0 when neither has a version.
        int mode = this.type;
        int remoteChoice = 0;
        int choice = -1;
        if (mode != 18) {
            if (mode != 19) {
                // Example: local 3 and remote 5 give 1. Local 5 and remote 3 give -1, and so do
                // equal versions, because only a strictly newer remote wins here.
                if (mode == 20) {
                    result.localVersion = versions.getLocalVersion(context, moduleId);
                    // The third argument to getRemoteVersion is true only when the local version is 0.
                    if (result.localVersion != 0) {
                        result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                    } else {
                        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                    }
                    int localVersion = result.localVersion;
                    if (localVersion == 0 && result.remoteVersion == 0) {
                        result.selection = 0;
                    } else {
                        if (localVersion < result.remoteVersion) {
                            choice = 1;
                        }
                        result.selection = choice;
                    }
                } else {
                    result.localVersion = versions.getLocalVersion(context, moduleId);
                    if (result.localVersion != 0) {
                        result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                    } else {
                        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                    }
                    int localVersion = result.localVersion;
                    if (localVersion == 0 && result.remoteVersion == 0) {
                        result.selection = 0;
                    } else {
                        if (result.remoteVersion >= localVersion) {
                            choice = 1;
                        }
                        result.selection = choice;
                    }
                }
            } else {
                // Type 19 asks only for remote, with the flag false. Remote 7 gives selection 1
                // and remote 0 gives 0, and localVersion is never filled.
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                int remoteVersion = result.remoteVersion;
                if (remoteVersion != 0) {
                    remoteChoice = 1;
                }
                result.selection = remoteChoice;
            }
        } else {
            // Type 18 checks remote first and only reads local when remote is 0; if both are 0, selection
            // stays 0.
            result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
            int remoteVersion = result.remoteVersion;
            if (remoteVersion != 0) {
                result.selection = 1;
            } else {
                // Local is read only after remote returns 0. Example: remote 0 and local 4 give
                // -1.
                result.localVersion = versions.getLocalVersion(context, moduleId);
                int localVersion = result.localVersion;
                if (localVersion != 0) {
                    result.selection = -1;
                }
            }
        }
        return result;
    }

    @Override
    public String getLogAsString() {
        // The file-log side keeps nothing: no text is returned and writeToLog ignores its input.
        return null;
    }

    @Override
    public float getEndProgress() {
        // As a keyframe wrapper this object reports itself as empty, spanning progress 0 to 1 and
        // never changing value. Calls that need a keyframe throw instead.
        return 1.0f;
    }

    @Override
    public boolean isCachedValueEnabled(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public Object get() {
        // Type 10 returns a fixed name string, and type 11 returns EventStoreConfig.DEFAULT,
        // throwing if it is null. Any other type builds a new object on each call.
        switch (type) {
            case 10:
                return "com.google.android.datatransport.events";
            case 11: {
                EventStoreConfig value = EventStoreConfig.DEFAULT;
                if (value == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return value;
            }
            default:
                return new z3.b_2(0);

        }
    }

    @Override
    public float getStartDelayProgress() {
        return 0.0f;
    }

    @Override
    public Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isValueChanged(float f) {
        return false;
    }

    @Override
    public void logEvent(Bundle bundle) {
        // No event is sent. At most a debug message is written, and only when the tag's DEBUG
        // level is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public void writeToLog(long j, String str) {

    }

    @Override
    public Object then(ResultTask task) throws ApiException {
        // Type 17 throws ApiException with status 13 when the task's Boolean result is false.
        // Other types only log a failed task. Each path that does not throw returns null.
        switch (type) {
            case 17:
                if (!((Boolean) task.getResult()).booleanValue()) {
                    throw new ApiException(new Status(13, "listener already unregistered", null, null));
                }
                return null;
            default:
                if (!task.isSuccessful()) {
                    Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
                    break;
                }
                break;
        }
        return null;
    }

    @Override
    public Object newContainer() {
        // Each call returns a new empty container: ConcurrentHashMap for type 0, and an
        // insertion-ordered LinkedHashSet for any other type.
        switch (type) {
            case 0:
                return new ConcurrentHashMap<>();
            default:
                return new LinkedHashSet<>();
        }
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // Delegates to a new framework factory on each call.
        return new FrameworkSQLiteOpenHelperFactory().create(config);
    }

    public void onActivityCreated(Activity activity) {

    }

    @Override
    public SettingsData buildFromJson(CurrentTimeProvider clock, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        int cacheDurationSeconds = jSONObject.optInt("cache_duration", 3600);
        JSONObject jSONObject3 = jSONObject.getJSONObject("app");
        jSONObject3.getString("status");
        jSONObject3.getString("url");
        jSONObject3.getString("reports_url");
        jSONObject3.getString("ndk_reports_url");
        jSONObject3.optBoolean("update_required", false);
        AppSettingsData appData = new AppSettingsData(0);
        // max_custom_exception_events defaults to 8 when it is absent from the session object.
        SessionSettingsData sessionData = new SessionSettingsData(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8), 4);
        JSONObject jSONObject4 = jSONObject.getJSONObject("features");
        // Missing flags default to collecting reports and not collecting ANRs.
        FeatureFlagData featureFlags = new FeatureFlagData(jSONObject4.optBoolean("collect_reports", true), jSONObject4.optBoolean("collect_anrs", false));
        long expiresAtMillis;
        if (jSONObject.has("expires_at")) {
            // expires_at is taken as an absolute time in milliseconds and used as it is.
            expiresAtMillis = jSONObject.optLong("expires_at");
        } else {
            // Without expires_at the expiry is now plus cache_duration seconds: 3600 gives now +
            // 3,600,000 ms.
            expiresAtMillis = System.currentTimeMillis() + cacheDurationSeconds * 1000L;
        }
        return new SettingsData(expiresAtMillis, appData, sessionData, featureFlags);
    }

    public SparseIntArray[] getSparseArrays() {
        return null;
    }
}
