/*
 * One callback object stands in for many listener, loader and builder interfaces, with a numeric
 * kind and an untyped target fixed at construction. Methods with several cases switch on kind to
 * pick a branch and cast target to the type that branch needs. Other methods ignore kind and cast
 * target directly. Paired methods share state through the target: onSuccess and cleanup both write
 * a LoaderHolder's loader under its monitor, and onSuccess and onError both set a Holder's
 * counter. The FlagSet form is filled by update and frozen by buildResult, and the ByteBuffer form
 * serves feedDigests and getCapacity.
 */
package ads.internal;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lib.main.google.activity.assistant.AIAssistantChatActivity;

import app.net.GsonUtils;
import client.StatusParcel;
import app.ui.fragment.HomeFragment;
import app.ui.list.FeedFragment;
import common.FlagSet;
import common.Holder;
import connection.ConnectionStatus;
import events.EventListener;
import remote.FlagSettings;
import remote.VersionInfo;
import runtime.Job;
import util.StringUtils;
import threads.MainThread;
import util.ErrorReporter;
import wrap.ObjectHandle;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller must pair kind and target so that whatever method is later invoked finds the type it
 * casts to; a mismatch fails with ClassCastException only when the callback fires.
 */
public final class MultiCallback implements ByteSource, EventListener, RemoteDispatcher, JsonProvider, FutureListener, RequestFactory, ViewListener, TouchListener, BuilderStep, AsyncLoader, ConnectionListener, AdEventListener, Job, SignalSource, InfoSource, Initializer, ReaderFactory, Callback {
    /**
     * A number's meaning depends on the method called: 1 selects HomeFragment handling in
     * onFailure and onResponse, while the ByteBuffer constructor also stores 1 for the digest
     * methods, which never read it.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallback(int kind, Object target, int variant) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * FlagSet form: update adds enabled indices to the set and buildResult turns it into a
     * FlagSnapshot.
     */
    public MultiCallback() {
        this.kind = 8;
        this.target = new FlagSet();
    }

    /**
     * The slice starts at the source buffer's current position and has its own position and limit,
     * so feedDigests can move them without disturbing the caller's buffer; offsets passed later
     * are relative to that start.
     */
    public MultiCallback(ByteBuffer byteBuffer) {
        this.kind = 1;
        this.target = byteBuffer.slice();
    }

    @Override
    public final void applyBuilder(AdConfigBuilder builder) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Copies the session's ad unit name into the AdConfig's session config, nested inside
            // its unit config.
            case 17: {
                AdSession session = (AdSession) target;
                ProtoBuilder sessionBuilder = (SessionConfigBuilder) ((AdConfig) builder.message).getSessionConfig().toBuilder();
                ProtoBuilder unitBuilder = (UnitConfigBuilder) ((AdConfig) builder.message).getSessionConfig().getUnitConfig().toBuilder();
                String name = ((UnitInfo) session.details.unit).name;
                // Each builder is made mutable before its message is written, and needsCopy is
                // cleared so later writes to the same builder skip that step.
                if (unitBuilder.needsCopy) {
                    unitBuilder.ensureMutable();
                    unitBuilder.needsCopy = false;
                }
                UnitConfig.setName((UnitConfig) unitBuilder.message, name);
                if (sessionBuilder.needsCopy) {
                    sessionBuilder.ensureMutable();
                    sessionBuilder.needsCopy = false;
                }
                // The edit reaches the AdConfig only through building inner to outer: the unit
                // config goes into the session builder, and the built session then goes into the
                // outer builder.
                SessionConfig.setUnitConfig((SessionConfig) sessionBuilder.message, (UnitConfig) unitBuilder.build());
                if (builder.needsCopy) {
                    builder.ensureMutable();
                    builder.needsCopy = false;
                }
                AdConfig.setSessionConfig((AdConfig) builder.message, (SessionConfig) sessionBuilder.build());
                return;
            }
            // Every kind other than 17 treats target as a Policy and writes it into the privacy
            // config the same way.
            default: {
                Policy policy = (Policy) target;
                ProtoBuilder privacyBuilder = (PrivacyConfigBuilder) ((AdConfig) builder.message).getPrivacyConfig().toBuilder();
                if (privacyBuilder.needsCopy) {
                    privacyBuilder.ensureMutable();
                    privacyBuilder.needsCopy = false;
                }
                PrivacyConfig.setPolicy((PrivacyConfig) privacyBuilder.message, policy);
                if (builder.needsCopy) {
                    builder.ensureMutable();
                    builder.needsCopy = false;
                }
                AdConfig.setPrivacyConfig((AdConfig) builder.message, (PrivacyConfig) privacyBuilder.build());
                return;
            }
        }
    }

    @Override
    public final AdRequest buildRequest(RequestSpec spec) {
        return ((RequestBuilder) this.target).build(spec);
    }

    @Override
    public final AdFuture buildSignals() {
        SignalCollector collector = (SignalCollector) this.target;
        Flag lowercaseFlag = Flags.LOWERCASE_AD_UNIT;
        FlagSettings settings = FlagSettings.INSTANCE;
        // With the flag on, the id is lowercased under Locale.ROOT, so "Home_Banner" becomes
        // "home_banner" whatever the device locale is.
        String adUnitId = ((Boolean) settings.flags.read(lowercaseFlag)).booleanValue() ? collector.request.adUnitId.toLowerCase(Locale.ROOT) : collector.request.adUnitId;
        SignalStore store = collector.store;
        String format = collector.format;
        FrozenMap grouped;
        // Lookup and grouping run while holding the store's monitor; the signal futures are
        // created only after it is released.
        synchronized (store) {
            // An empty format or ad unit id yields an empty map, so only the store's defaults
            // produce signals.
            if (!TextUtils.isEmpty(format) && !TextUtils.isEmpty(adUnitId)) {
                Map byAdUnit = (Map) store.signalsByFormat.get(format);
                if (byAdUnit != null) {
                    List entries = (List) byAdUnit.get(adUnitId);
                    // Fallback lookup under a key composed from the store prefix, the id and the
                    // format, lowercased under the same flag as the id.
                    if (entries == null) {
                        String key = Keys.compose(store.prefix, adUnitId, format);
                        entries = (List) byAdUnit.get(((Boolean) settings.flags.read(lowercaseFlag)).booleanValue() ? key.toLowerCase(Locale.ROOT) : key);
                    }
                    if (entries != null) {
                        // Entry values are grouped by their group name, with order kept within
                        // each group: entries (a,1), (b,2), (a,3) give a→[1,3] and b→[2].
                        HashMap groups = new HashMap<>();
                        for (SignalEntry entry : (List<SignalEntry>) entries) {
                            String group = entry.group;
                            if (!groups.containsKey(group)) {
                                groups.put(group, new ArrayList<>());
                            }
                            ((List) groups.get(group)).add(entry.value);
                        }
                        grouped = FrozenMap.copyOf(groups);
                    } else {
                        grouped = RegularFrozenMap.EMPTY;
                    }
                } else {
                    grouped = RegularFrozenMap.EMPTY;
                }
            } else {
                grouped = RegularFrozenMap.EMPTY;
            }
        }
        ArrayList futures = new ArrayList<>();
        // One signal per group, passing that group's bundle from the request extras (null when
        // there are no extras) and true for both trailing flags.
        for (Map.Entry entry : (Iterable<Map.Entry>) (FrozenSet) grouped.entrySet()) {
            String key = (String) entry.getKey();
            List values = (List) entry.getValue();
            Bundle extras = collector.request.params.extras;
            futures.add(collector.createSignal(key, values, extras != null ? extras.getBundle(key) : null, true, true));
        }
        // Each default spec adds its own signal with its single value and its own enabled and
        // persistent settings, after the grouped ones.
        for (Map.Entry entry : (Iterable<Map.Entry>) (FrozenSet) collector.store.getDefaults().entrySet()) {
            SignalSpec spec = (SignalSpec) entry.getValue();
            String key = spec.key;
            Bundle extras = collector.request.params.extras;
            Bundle bundle = extras != null ? extras.getBundle(key) : null;
            futures.add(collector.createSignal(key, Collections.singletonList(spec.value), bundle, spec.enabled, spec.persistent));
        }
        // The combined future passes the same futures list to ResultMerger kind 23 and runs on the
        // collector's executor.
        return FutureCombiner.whenAll(futures).call(new ResultMerger(23, futures), collector.executor);
    }

    @Override
    public final SignalReader createReader() {
        byte[] bytes = (byte[]) this.target;
        return new ByteSignalReader(bytes);
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            // Schedules the load again on the main thread after 10000 ms, which is 10 seconds.
            case 5: {
                ValueTriple triple = (ValueTriple) this.target;
                LoadRequest request = (LoadRequest) triple.first;
                LoadHandler handler = (LoadHandler) triple.second;
                LoadState state = (LoadState) triple.third;
                MainThread.handler.postDelayed(new DelayedLoad(request, handler, state, 0), 10000L);
                return;
            }
            case 6:
                ((SignalTask) this.target).callback.resume();
                return;
            case 7:
                ((ScriptCallback) this.target).fail(new ScriptException("Cannot get Javascript Engine"));
                return;
            // Clears the loader under the same monitor that onSuccess holds when it stores and
            // starts one.
            default:
                synchronized ((LoaderHolder) this.target) {
                    ((LoaderHolder) this.target).loader = null;
                    return;
                }
        }
    }

    @Override
    public final void clearPendingRequest(ConnectionStatus status) {
        // Pending request and client are cleared while holding the gate's lock, and notifyAll
        // wakes any thread waiting on that lock so it rechecks the cleared state.
        synchronized (((ConnectionGate) this.target).lock) {
            ConnectionGate gate = (ConnectionGate) this.target;
            gate.pending = null;
            ServiceClient client = gate.client;
            if (client != null) {
                gate.client = null;
            }
            gate.lock.notifyAll();
        }
    }

    @Override
    public final void feedDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer slice;
        // The shared buffer's limit and position are changed while holding its monitor; the slice
        // taken there is private, so the digests run outside the lock.
        synchronized (((ByteBuffer) this.target)) {
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            // For offset 4096 and length 1024, the limit becomes 5120, the position 4096, and the
            // slice holds exactly 1024 bytes; a window whose end passes capacity makes limit()
            // throw.
            int start = (int) offset;
            // The limit is set first, so a window past the previous one's limit can be reached.
            ((Buffer) (ByteBuffer) this.target).limit(start + length);
            ((Buffer) byteBuffer).position(start);
            slice = ((ByteBuffer) this.target).slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }

    @Override
    public final AdFuture loadRemote(RequestParcel request) {
        // Binder.getCallingUid() names the remote caller only during a binder transaction; outside
        // one, it returns this process's own uid.
        return ((RemoteService) ((LazyValue) ((ValueTriple) this.target).third).get()).load(request, Binder.getCallingUid());
    }

    public final FlagSnapshot buildResult() {
        return new FlagSnapshot(((FlagSet) this.target).build());
    }

    @Override
    public final void initialize(boolean enabled, Context context, InitListener listener) throws InitException {
        // setEnabled runs first; if it throws, initialize is never attempted.
        AdsInitializer initializer = (AdsInitializer) this.target;
        try {
            SdkWrapper sdk = (SdkWrapper) initializer.sdk;
            try {
                sdk.remote.setEnabled(enabled);
            } catch (Throwable error) {
                throw new SdkException(error);
            }
            SdkWrapper sdk2 = (SdkWrapper) initializer.sdk;
            try {
                sdk2.remote.initialize(new ObjectHandle(context));
                return;
            } catch (Throwable error) {
                throw new SdkException(error);
            }
        } catch (SdkException e) {
            // Any throwable from either SDK call reaches the caller as an InitException carrying
            // the original cause.
            throw new InitException(e.getCause());
        }
    }

    @Override
    public final void onError(Throwable error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Sets the holder's counter to -1; onSuccess sets the same counter to 1, so the
            // counter records how the future ended.
            case 9:
                ((AtomicInteger) ((Holder) target).state).set(-1);
                return;
            case 12:
                ((LoadTracker) target).listener.setLoaded(false);
                return;
            // Failures for every other kind are ignored.
            default:
                return;
        }
    }

    @Override
    public final void dispatchResult(Object listener) throws RemoteException {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13: {
                RequestParcel request = (RequestParcel) target;
                ((RequestListener) listener).onRequest(request);
                return;
            }
            case 14: {
                EventData event = (EventData) target;
                ((EventSink) listener).deliver(event);
                return;
            }
            case 26: {
                StatusParcel status = (StatusParcel) target;
                ((StatusListener) listener).onStatus(status);
                return;
            }
            // Target must be both an ErrorSource and an ErrorInfo; its code and description are
            // copied into a new ErrorParcel.
            default: {
                ErrorSource source = (ErrorSource) target;
                ErrorInfo info = (ErrorInfo) source;
                ((ErrorListener) listener).onError(new ErrorParcel(info.code, info.description));
                return;
            }
        }
    }

    @Override
    public final long getCapacity() {
        // Equals the bytes that remained in the source buffer at construction: a 100-byte buffer
        // at position 20 with limit 100 gives 80.
        return ((ByteBuffer) this.target).capacity();
    }

    @Override
    public final void onAdEvent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Tracking happens only when the controller already has a tracker.
            case 16: {
                MediaTracker tracker = ((VideoController) target).tracker;
                if (tracker != null) {
                    tracker.track("_videoMediaView");
                }
                return;
            }
            default: {
                // The video listener is told of the start before the close action is dispatched
                // while holding the event group's monitor.
                AdManager manager = (AdManager) target;
                ((VideoListener) manager.videoProvider.get()).notifyStart();
                ListenerGroup group = (AdEventGroup) manager.eventProvider.get();
                synchronized (group) {
                    group.dispatch(CloseAction.INSTANCE);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.kind) {
            case 0:
                // The call has already run and brought no body, so the general message is shown.
                ErrorReporter.showError(((AIAssistantChatActivity) this.target).context, null);
                return;
            case 1: {
                // Shows a long "Errors!" snackbar on the home fragment's root view.
                View rootView = ((HomeFragment) this.target).rootView;
                int version = GsonUtils.version;
                Snackbar.make(rootView, "Errors!", Snackbar.LENGTH_LONG).show();
                return;
            }
            default:
                ((FeedFragment) this.target).errorView.setVisibility(View.VISIBLE);
                FeedFragment fragment = (FeedFragment) this.target;
                ErrorReporter.showError(fragment.context, null);
                Snackbar.make(fragment.rootView, "Fetching failed", Snackbar.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Object body = response.body();
                // Success requires both a body and status 200; any other response passes its error
                // body to the reporter.
                if (body != null && response.code() == 200) {
                    ((AIAssistantChatActivity) target).showResponse(StringUtils.stringify(body));
                    return;
                }
                ErrorReporter.showError(((AIAssistantChatActivity) target).context, response.errorBody());
                return;
            }
            case 1: {
                HomeFragment homeFragment = (HomeFragment) target;
                // The progress dialog is dismissed before the body is checked, whatever the
                // outcome; with a null body nothing else is shown.
                homeFragment.progressDialog.dismiss();
                Object body = response.body();
                if (body != null) {
                    if (response.code() == 200) {
                        homeFragment.setAssistant(StringUtils.stringify(body));
                        return;
                    }
                    ErrorReporter.showError(homeFragment.getActivity(), response.errorBody());
                }
                return;
            }
            default: {
                FeedFragment fragment = (FeedFragment) target;
                // Does nothing once the fragment has no activity; otherwise the error view is
                // shown before the body is checked.
                if (fragment.getActivity() != null) {
                    fragment.errorView.setVisibility(View.VISIBLE);
                    Object body = response.body();
                    if (body != null) {
                        if (response.code() == 200) {
                            StringUtils.stringify(body);
                            throw null;
                        }
                        // A body with a non-200 status reports the error body and shows the
                        // "Fetching failed" snackbar.
                        ResponseBody errorBody = response.errorBody();
                        ErrorReporter.showError(fragment.context, errorBody);
                        Snackbar.make(fragment.rootView, "Fetching failed", Snackbar.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void refreshStatus() {
        ((StatusMonitor) ((AdManager) this.target).statusProvider.get()).refresh();
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 9:
                ((AtomicInteger) ((Holder) this.target).state).set(1);
                return;
            // Marks the tracker's listener as loaded; onError sets it to not loaded for the same
            // kind.
            case 12: {
                Void ignored = (Void) result;
                ((LoadTracker) this.target).listener.setLoaded(true);
                return;
            }
            case 18: {
                AdSession session = (AdSession) result;
                ((SessionManager) this.target).sessions.add(session);
                return;
            }
            default: {
                AdLoader loader = (AdLoader) result;
                // Holding the holder's monitor keeps storing the loader, copying the request id
                // and starting it from interleaving with cleanup clearing the loader.
                synchronized ((LoaderHolder) this.target) {
                    ((LoaderHolder) this.target).loader = loader;
                    Flag requestIdFlag = Flags.SHARE_REQUEST_ID;
                    if ((Boolean) FlagSettings.INSTANCE.flags.read(requestIdFlag)) {
                        // The request id is copied before start so that the loader begins with it.
                        loader.config.requestId = ((LoaderHolder) this.target).requestId;
                    }
                    ((LoaderHolder) this.target).loader.start();
                    return;
                }
            }
        }
    }

    @Override
    public final VersionInfo fetchInfo() throws SdkException {
        SdkWrapper sdk = (SdkWrapper) this.target;
        try {
            return sdk.remote.getInfo();
        } catch (Throwable error) {
            // Any failure from the remote call is rethrown as an SdkException carrying it.
            throw new SdkException(error);
        }
    }

    public final void update(int index, boolean enabled) {
        FlagSet flags = (FlagSet) this.target;
        // Only true adds the index; false leaves an earlier added index in the set.
        if (enabled) {
            flags.add(index);
        }
    }

    @Override
    public final JSONObject getStateJson() {
        return null;
    }

    @Override
    public final JSONObject getInfoJson() {
        return null;
    }

    @Override
    public final void onViewEvent(View view) {
    }

    @Override
    public final void onMotionEvent(MotionEvent event) {
    }
}
