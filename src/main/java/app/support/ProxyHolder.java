/*
 * Routes many unrelated callback, provider and listener interfaces through one object, where each
 * method casts the shared target field to the type it expects and works on it. The constructors
 * set target together with a tag for the role, so a caller must only use the methods that match
 * the target it supplied. Roles include reading a ContentInfo, delayed menu hover posts, consent
 * requests, building a scheduler config, database inserts, selecting a purchase plan, one-way
 * binder calls, mapping app set ID errors, handling crashes, overlay events, creating banners and
 * waiting on a task through a latch. Only toString reads the tag.
 */
package app.support;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.ai.novel.R;
import com.billing.activity.OneTimePurchaseActivity;
import com.billing.model.ProductData;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.lib.main.google.activity.WelcomeActivity;

import ads.AdSettings;
import ads.BannerAd;
import ads.BinderProxy;
import ads.ConsentRequester;
import ads.OverlayEvent;

import adconfig.AdsConfig;

import api.ApiClient;
import api.BaseClient;
import api.Status;

import appset.AppSetIdClient;

import callbacks.AdsCallback;

import client.ServiceClient;
import client.ServiceProxy;

import compat.ClipProvider;

import core.CoreTarget;

import crash.CrashController;
import crash.CrashReportTask;
import crash.TaskAwait;

import storage.DatabaseProvider;

import model.HistoryItem;

import errors.ApiFailure;

import dao.EmailHistoryDao;

import loader.BannerLoader;

import logging.LogDispatcher;

import overlays.OverlayBridge;

import javax.inject.Provider;

import remote.SourceProvider;

import results.TaskResults;

import settings.CrashSettings;

import app.startup.AdsInitCallback;

import androidx.room.RoomDatabase;

import tasks.TaskCanceledListener;
import tasks.TaskCompleteListener;
import tasks.TaskCompleteSource;
import tasks.TaskFailureListener;
import tasks.TaskHandle;
import tasks.TaskListener;
import tasks.TaskState;
import tasks.TaskSuccessListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import builders.PriorityConfigBuilder;

import measurement.LogSink;

import analytics.EventLogger;

/**
 * Shared callback object; what it does depends on the tag and the wrapped target.
 */
public final class ProxyHolder implements
        ClipProvider,
        Provider,
        LogDispatcher,
        ConsentRequester,
        SourceProvider,
        TaskListener,
        MenuItemHoverListener,
        TaskSuccessListener,
        TaskFailureListener,
        TaskCompleteListener,
        AdsCallback,
        TaskCanceledListener {

    /**
     * Role marker set by the constructors: 1, 2, 5 or 16, or any value given to the two-argument
     * constructor. Only toString reads it, and only the value 2 changes its output.
     */
    public int tag;
    /**
     * Each method casts this to its own expected type, so calling a method on a holder built
     * around a different type throws ClassCastException.
     */
    public Object target;

    @Override
    public ClipData getClip() {
        // The ContentInfo methods in this class delegate straight to the wrapped platform object.
        return ((ContentInfo) target).getClip();
    }

    @Override
    public void dispatchLog(String name, int status, Throwable error, byte[] response, Map headers) {
        ((LogSink) target).log(name, status, error, response, headers);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder token, MenuItem entry) {
        ProxyState state = (ProxyState) target;
        Handler handler = state.handler;
        // Clearing every pending callback first means at most one delayed hover post is queued at
        // a time.
        handler.removeCallbacksAndMessages(null);

        // A linear search finds the queued entry whose token is the hovered menu. If the menu is
        // not queued, nothing is posted, and the earlier clear still stands.
        int index = -1;
        for (int i = 0; i < state.queue.size(); i++) {
            if (token == ((MenuEntry) state.queue.get(i)).token) {
                index = i;
                break;
            }
        }
        if (index == -1) return;

        // The entry after the match goes to the delayed runnable, or null when the match is the
        // last entry.
        MenuEntry next = (index + 1 < state.queue.size())
                ? (MenuEntry) state.queue.get(index + 1) : null;

        Runnable delayed = new DelayedPost(this, next, entry, token, 0);
        // The deadline is 200 ms from now on the uptime clock, which does not advance during deep
        // sleep.
        long time = SystemClock.uptimeMillis() + 200L;
        // Posting with the token as the message object lets onItemHoverExit cancel just this post by
        // token.
        state.handler.postAtTime(delayed, token, time);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    public ProxyHolder(ContentInfo target) {
        tag = 2;
        // A null target is rejected here, because every ContentInfo method dereferences it.
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    public ProxyHolder(CoreTarget target) {
        tag = 1;
        this.target = target;
    }

    @Override
    public void requestConsent() {
        WelcomeActivity activity = ((WelcomeActivity) target).activity;
        AdsInitCallback callback = new AdsInitCallback(this);

        // If the stored consent state already allows ad requests, the callback runs at once with
        // null. Otherwise a form object is obtained from the same entry point and given two
        // listeners that both wrap the same callback, so the callback hears either outcome.
        if (zzc.a(activity).b().canRequestAds()) {
            callback.onConsentUpdated(null);
        } else {
            zzbq form = zzc.a(activity).c();
            zzct.a();
            form.b(
                    new zzbg(activity, callback),
                    new zzbh(callback));
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    public ProxyHolder(Object target) {
        tag = 5;
        this.target = target;
    }

    @Override
    public Object get() {
        Provider provider = (Provider) target;
        time.Clock clock = (time.Clock) provider.get();

        // Normal priority gets a 30 000 ms delay and highest gets 1 000 ms. Very low gets 24 hours
        // plus the device-idle flag, and all three share a 24-hour maxDelay.
        PriorityConfigBuilder builder = new PriorityConfigBuilder(14);

        config.SchedulerConfigBuilder b1 = new config.SchedulerConfigBuilder(16);
        b1.flags = Collections.emptySet();
        b1.delay = 30000L; // 30 secs
        b1.maxDelay = 86400000L; // 24 hours
        scheduler.SchedulerConfig normalConfig = b1.build();
        ((Map) builder.configs).put(priority.Priority.DEFAULT, normalConfig);

        config.SchedulerConfigBuilder b2 = new config.SchedulerConfigBuilder(16);
        b2.flags = Collections.emptySet();
        b2.delay = 1000L; // 1 sec
        b2.maxDelay = 86400000L; // 24 hours
        scheduler.SchedulerConfig highPriorityConfig = b2.build();
        ((Map) builder.configs).put(priority.Priority.HIGHEST, highPriorityConfig);

        config.SchedulerConfigBuilder b3 = new config.SchedulerConfigBuilder(16);
        b3.flags = Collections.emptySet();
        b3.delay = 86400000L; // 24 hours
        b3.maxDelay = 86400000L; // 24 hours
        // This assignment replaces the empty set set earlier on b3, so only the device-idle set
        // reaches build().
        b3.flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(
                scheduler.SchedulerFlag.DEVICE_IDLE)));
        scheduler.SchedulerConfig veryLowConfig = b3.build();
        ((Map) builder.configs).put(priority.Priority.VERY_LOW, veryLowConfig);

        builder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Only the number of keys is checked. Any Priority constant without an entry above makes
        // this throw, so adding a constant needs a matching block.
        if (((Map) builder.configs).keySet().size() < priority.Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map goes to the result and the builder gets a fresh map, so later use of the
        // builder cannot change the returned config.
        Map configs = (Map) builder.configs;
        builder.configs = new HashMap();
        return new scheduler.PrioritySchedulerConfig((time.Clock) builder.clock, configs);
    }

    public long insertAndGetId(HistoryItem cachedEmail) {
        EmailHistoryDao dao = DatabaseProvider.getInstance((Context) target).database
                .emailHistoryDao();

        RoomDatabase db = dao.database;
        // Room throws if this runs on the main thread, so callers must use a background thread.
        db.assertNotMainThread();
        db.beginTransaction();

        // If the insert throws, endTransaction in the finally block runs without the success mark,
        // so the insert is rolled back and the exception propagates. The commit happens only on
        // the normal path.
        try {
            long id = dao.insertAdapter.insertAndReturnId(cachedEmail);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public void selectProduct(int position) {
        OneTimePurchaseActivity activity = (OneTimePurchaseActivity) target;

        // Clearing every flag first leaves at most one plan selected. A position outside the list
        // throws IndexOutOfBoundsException below.
        for (int i = 0; i < activity.productList.size(); i++) {
            ((ProductData) activity.productList.get(i)).isPlanSelected = false;
        }

        // The loop has just cleared every flag, so clicked is false here and the chosen plan
        // always ends up selected.
        boolean clicked = ((ProductData) activity.productList.get(position)).isPlanSelected;
        ((ProductData) activity.productList.get(position)).isPlanSelected = !clicked;

        OneTimePurchaseActivity core = (OneTimePurchaseActivity) target;
        core.selectedProduct = (ProductData) core.productList.get(position);

        String price = ((ProductData) core.productList.get(position)).formattedPrice;
        String msg = core.getResources().getString(R.string.label_purchase)
                + " FOR " + price;

        core.purchaseButton.setText(msg + "");
        // This second setText replaces the price text, so the button shows the continue label.
        core.purchaseButton.setText(core.getResources().getString(R.string.label_continue));

        // For example, product ID "Gold_Pack" gives "event_app_in_app_gold_pack_clicked". The
        // lowercasing uses the default locale.
        String eventName = "event_app_in_app_" +
                core.selectedProduct.productId.toLowerCase() + "_clicked";
        EventLogger.logEvent(0L, core.selectedProduct.productId, "", eventName);

        ((OneTimePurchaseActivity) target).refreshPlans();
        ((OneTimePurchaseActivity) target).updatePurchaseState();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        AppOpenAdActivity activity = (AppOpenAdActivity) target;
        // The result carries an empty Intent. finish() then closes the activity so the result is
        // delivered.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void sendParcelable(ApiClient connection, Object parcelable) {
        try {
            BaseClient apiClient = (ServiceClient) connection;
            TaskCompleteSource tcs = (TaskCompleteSource) parcelable;
            BinderProxy binder = (ServiceProxy) apiClient.getService();
            Status status = (Status) target;

            // The parcel holds the interface token, then a presence int: 0 when the status is
            // null, or 1 followed by the status's own fields. The receiver must read them in that
            // order.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(binder.descriptor);
            if (status == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                status.writeToParcel(parcel, 0);
            }

            try {
                // A one-way transact needs no reply parcel, so null is passed.
                binder.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }

            // The completion source gets a null result right after the one-way send, without
            // waiting for the remote side.
            tcs.setResult(null);
        } catch (Throwable error) {
            // Any failure, checked or not, propagates unchanged through sneakyThrow, and tcs is
            // not completed on that path.
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object mapAppSetIdError(TaskHandle task) {
        AppSetIdClient hub = (AppSetIdClient) target;

        // Successful or cancelled tasks pass through untouched, so only failures are examined.
        if (task.succeeded() || ((TaskState) task).cancelled) {
            return task;
        }

        Exception error = task.getError();
        // Only ApiFailure carries a status code, so any other error returns the original task.
        if (!(error instanceof ApiFailure)) {
            return task;
        }

        int code = ((ApiFailure) error).status.code;
        // These four codes hand the request to the fallback client's own lookup, and the caller
        // receives that task instead of the failure.
        if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
            return hub.fallback.getAppSetIdInfo();
        }

        // Codes 43000 and 15 turn into new failed tasks with readable messages. Every other code
        // returns the original task.
        if (code == 43000) {
            return TaskResults.failed(new Exception(
                    "Failed to get app set ID due to an internal error. Please try again later."));
        }

        if (code == 15) {
            return TaskResults.failed(new Exception(
                    "The operation to get app set ID timed out. Please try again later."));
        }

        return task;
    }

    @Override
    public void onItemHoverExit(MenuBuilder token, MenuItem item) {
        ((ProxyState) target).handler.removeCallbacksAndMessages(token);
    }

    public void handleUncaughtException(CrashSettings context, Thread thread, Throwable error) {
        CrashController controller = (CrashController) target;
        // Locking on the controller makes uncaught exceptions from several threads get handled one
        // after another.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + error + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The timestamp is taken before submission, so it records when handling began, not
            // when the worker runs.
            long now = System.currentTimeMillis();
            TaskState task = controller.backgroundWorker.submit(new CrashReportTask(
                    controller, now, error, thread, context));

            try {
                // The crashing thread blocks until the report task finishes. A failure while
                // waiting is logged and not rethrown.
                TaskAwait.await(task);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public void onSuccess(Object callback) {
        ((CountDownLatch) target).countDown();
    }

    public void handleOverlayEvent(OverlayEvent event) {
        OverlayBridge overlay = (OverlayBridge) target;
        // getClass() throws NullPointerException on a null target before any event is handled.
        overlay.getClass();

        String bundle = event.overlayId;
        // The session ID is replaced only by a non-empty overlay ID, and only while the overlay-ID
        // flag reads false.
        if (!TextUtils.isEmpty(bundle) &&
                !(Boolean) AdsConfig.instance.flags.read(AdSettings.overlayIdFlag)) {
            overlay.sessionId = bundle;
        }

        switch (event.code) {
            case 8152: // overlay opened
                overlay.sendEvent("onLMDOverlayOpened");
                break;

            case 8153: // overlay clicked
                overlay.sendEvent("onLMDOverlayClicked");
                break;

            case 8155: // overlay closed
                overlay.sendEvent("onLMDOverlayClose");
                break;

            case 8160: // errors
            case 8161:
            case 8162:
                // The code is sent as text; for example, 8161 gives the parameter error = "8161".
                HashMap<String, String> args = new HashMap();
                args.put("error", String.valueOf(event.code));
                overlay.sendEventWithParams("onLMDOverlayFailedToOpen", args);
                break;

            case 8157: // reset overlay state
                overlay.sessionId = null;
                overlay.extras = null;
                overlay.active = false;
                break;

            // Any other code leaves the overlay untouched.
            default:
                break;
        }
    }

    @Override
    public String toString() {
        switch (tag) {
            case 2:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public BannerAd getBannerAd() {
        BannerLoader adLoader = (BannerLoader) target;
        // Builds a component for the "BANNER" type from the loader's own ad context, with null for
        // the other three arguments, and returns what its ad provider yields.
        return (BannerAd) adLoader.createComponent(adLoader.adContext, null, "BANNER", null, null)
                .adProvider.get();
    }

    public ProxyHolder() {
        // Tag 16 wraps a one-shot latch that onCanceled, onSuccess and onFailure all count down, so
        // any one of them unblocks a waiter.
        tag = 16;
        target = new CountDownLatch(1);
    }

    /**
     * The argument is ignored, so the result matches the no-argument constructor.
     */
    public ProxyHolder(int unused) {
        this();
        tag = 16;
    }

    /**
     * The tag and target are stored without checks, so the caller must match the target type to
     * the methods it will call.
     */
    public ProxyHolder(int type, Object value) {
        tag = type;
        target = value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at runtime and the original throwable
        // propagates as is. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)", although the method never returns.
        throw (T) thrown;
    }
}
