/*
 * Collects small tests of shared helpers: the history insert through ProxyHolder, Gson parsing and
 * plan-list selection in GsonUtils, priority mapping, a keyframe interpolator, billing sort order,
 * a binder proxy, service binding bookkeeping, a deferring crash-reporting bridge, scheduler
 * config creation, a carousel offset animation and performance logging. Each test builds its
 * inputs directly and checks the helper's output, so the tests share no state except the database
 * singleton, which the history test opens and closes itself. Where a helper must run off the main
 * thread, onWorker runs it on a new thread and hands back any throwable.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.billing.model.ProductData;
import com.billing.model.remoteConfig.AppWiseData;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;
import com.google.gson.JsonParseException;
import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.animation.FloatArrayInterpolator;
import app.billing2.SortComparator;
import app.carousel.anim.OffsetAnimationListener;
import app.common.PerfLogger;
import app.connection.ConnectionTracker;
import app.crashlytics.DeferringNativeBridge;
import app.crashlytics.NativeBridge;
import app.ipc.ServiceProxy;
import app.net.GsonUtils;
import app.priority.PriorityMapping;
import app.transport.Priority;
import crashsettings.EmptySettings;
import events.SessionConfig;
import model.HistoryItem;
import registry.ListenerRegistry;
import storage.DatabaseProvider;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Public fields with no constructor let Gson fill the object by field name in the JSON test.
     */
    public static class Sample {
        public String name;
        public int count;
    }

    private static Throwable onWorker(Runnable job) throws InterruptedException {
        // The single-element array lets the lambda record the throwable, since a lambda cannot
        // assign a local variable.
        Throwable[] error = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        thread.start();
        // Joining before reading makes the worker's write to error[0] visible and complete; a null
        // result means the job ran without throwing.
        thread.join();
        return error[0];
    }

    @Test
    public void historyInsertNeedsAWorkerThreadAndLeavesNoPartialRow() throws Exception {
        DatabaseProvider.instance = null;
        HistoryItem item = new HistoryItem();
        item.id = 5L;
        item.subject = "Dragons";
        // On the test's main thread the insert throws IllegalStateException instead of writing, so
        // database work must run on a worker.
        assertThrows(IllegalStateException.class, () -> new ProxyHolder(7, app).insertAndGetId(item));

        long[] ids = new long[1];
        // On a worker the insert returns the item's own id, 5.
        assertNull(onWorker(() -> ids[0] = new ProxyHolder(7, app).insertAndGetId(item)));
        assertEquals(5L, ids[0]);
        // Inserting the same id again fails with a RuntimeException, and the count below shows the
        // first row is still the only one.
        assertTrue(onWorker(() -> new ProxyHolder(7, app).insertAndGetId(item)) instanceof RuntimeException);
        long[] rows = new long[1];
        // The count also runs on a worker, since the database refuses main-thread queries.
        assertNull(onWorker(() -> rows[0] = DatabaseProvider.instance.database.compileStatement("SELECT COUNT(*) FROM history").simpleQueryForLong()));
        assertEquals(1L, rows[0]);
        DatabaseProvider.instance.database.close();
        DatabaseProvider.instance = null;
    }

    @Test
    public void fromJsonReadsOneWholeDocument() {
        Sample sample = GsonUtils.fromJson(Sample.class, "{\"name\":\"Ann\",\"count\":3}");
        assertEquals("Ann", sample.name);
        assertEquals(3, sample.count);
        // Null and blank input both give null instead of an exception.
        assertNull(GsonUtils.fromJson(Sample.class, null));
        assertNull(GsonUtils.fromJson(Sample.class, "  "));
        // A primitive class yields its boxed value.
        assertEquals(Integer.valueOf(5), GsonUtils.fromJson(int.class, "5"));
        // A second JSON value after the first is rejected, as is a truncated document, so only one
        // whole document parses.
        assertThrows(JsonParseException.class, () -> GsonUtils.fromJson(Sample.class, "{\"name\":\"Ann\"} {}"));
        assertThrows(JsonParseException.class, () -> GsonUtils.fromJson(Sample.class, "{\"name\":"));
    }

    @Test
    public void planDetailsFollowTheAccountAndAppName() {
        // The activity is only created, not set up; getPlanDetails needs just its resources.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SubDataResp resp = new SubDataResp();
        resp.app_ai_novel = new AppWiseData();
        resp.app_ai_novel.plan_details = new ArrayList<>(List.of(new PlanDetailsData()));
        resp.app_ai_ebook = new AppWiseData();
        resp.app_ai_ebook.plan_details = new ArrayList<>();
        // strings.xml: account "studio-north", app "AI Novel Writer".
        assertSame(resp.app_ai_novel.plan_details, GsonUtils.getPlanDetails(activity, resp));
        // A null response gives an empty list.
        assertTrue(GsonUtils.getPlanDetails(activity, null).isEmpty());
    }

    @Test
    public void priorityMappingRoundTripsAndRejectsUnknownValues() {
        for (Priority priority : Priority.values()) {
            // Every priority maps to an int and back to itself.
            assertEquals(priority, PriorityMapping.getPriorityFromValue(PriorityMapping.getValueFromPriority(priority)));
        }
        assertEquals(2, PriorityMapping.getValueFromPriority(Priority.HIGHEST));
        // 3 is outside the mapped values, and is rejected.
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.getPriorityFromValue(3));
    }

    @Test
    public void interpolatorBlendsTheSegmentAndPinsTheEnds() {
        // Five values split the input range into four segments of 0.25, and the output is the
        // straight line between the two values around the input.
        FloatArrayInterpolator interpolator = new FloatArrayInterpolator(new float[]{0f, 0.1f, 0.5f, 0.9f, 0.8f}) {
        };
        // 0.6 falls in the third segment, from 0.5 to 0.75, at 0.4 of its width, so 0.5 + 0.4 ×
        // (0.9 − 0.5) = 0.66.
        assertEquals(0.66f, interpolator.getInterpolation(0.6f), 1e-5f);
        // 0.125 is halfway through the first segment, so the result is halfway from 0 to 0.1,
        // which is 0.05.
        assertEquals(0.05f, interpolator.getInterpolation(0.125f), 1e-5f);
        // An input of 1 returns exactly 1, not the last value 0.8, and inputs below 0 return 0.
        assertEquals(1f, interpolator.getInterpolation(1f), 0f);
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
    }

    @Test
    public void sortComparatorOrdersProductsAndPutsNewestPurchaseFirst() throws Exception {
        ProductData second = new ProductData();
        second.ordering = 2;
        ProductData first = new ProductData();
        first.ordering = 1;
        List<Object> products = new ArrayList<>(Arrays.asList(second, first));
        // Mode 0 sorts products by ascending ordering, so ordering 1 comes before 2.
        products.sort(new SortComparator(0));
        assertEquals(Arrays.asList(first, second), products);

        Purchase old = new Purchase(new JSONObject().put("purchaseTime", 100L));
        Purchase recent = new Purchase(new JSONObject().put("purchaseTime", 200L));
        List<Object> purchases = new ArrayList<>(Arrays.asList(old, recent));
        // Mode 1 sorts purchases by descending purchase time, so 200 comes before 100.
        purchases.sort(new SortComparator(1));
        assertEquals(Arrays.asList(recent, old), purchases);
    }

    @Test
    public void serviceProxyReturnsTheReplyAndRethrowsRemoteErrors() throws Exception {
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Code 1 replies with no exception followed by the doubled int; any other code
                // writes a SecurityException into the reply.
                if (code == 1) {
                    reply.writeNoException();
                    reply.writeInt(data.readInt() * 2);
                } else {
                    reply.writeException(new SecurityException("denied"));
                }
                return true;
            }
        };
        ServiceProxy proxy = new ServiceProxy(remote);
        Parcel request = Parcel.obtain();
        request.writeInt(21);
        // The position is reset to 0 so the remote side reads the 21 just written.
        request.setDataPosition(0);
        // The proxy returns the reply positioned after the no-exception header, so the next int
        // read is 21 × 2 = 42.
        Parcel reply = proxy.transact(request, 1);
        assertEquals(42, reply.readInt());
        reply.recycle();
        // Code 2 makes the proxy read the exception from the reply and throw it in the caller.
        assertThrows(SecurityException.class, () -> proxy.transact(Parcel.obtain(), 2));
    }

    @Test
    public void connectionTrackerKeepsOnlyLiveBindings() {
        ConnectionTracker tracker = new ConnectionTracker();
        ComponentName ok = new ComponentName(app, "svc.Ok");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // A successful bind returns true and records the connection.
        assertTrue(tracker.bindService(app, new Intent().setComponent(ok), connection, 1));
        assertTrue(tracker.serviceConnections.containsKey(connection));
        // Unbinding removes the connection from the tracker.
        tracker.unbindService(app, connection);
        assertFalse(tracker.serviceConnections.containsKey(connection));

        ComponentName refused = new ComponentName(app, "svc.Refused");
        // Declaring the component unbindable makes the bind fail, and a failed bind returns false
        // and records nothing.
        shadowOf(app).declareComponentUnbindable(refused);
        assertFalse(tracker.bindService(app, new Intent().setComponent(refused), connection, 1));
        assertFalse(tracker.serviceConnections.containsKey(connection));
    }

    @Test
    public void nativeBridgeAnswersDefaultsUntilTheDelegateArrives() {
        ListenerRegistry host = new ListenerRegistry();
        DeferringNativeBridge bridge = new DeferringNativeBridge(host);
        // With no delegate yet, queries return the no-op settings and report not ready.
        assertSame(DeferringNativeBridge.NO_OP_SETTINGS, bridge.getSetting("s"));
        assertFalse(bridge.isReady());
        // A session begun before the delegate arrives is held by the bridge.
        bridge.beginNativeSession("session-1", "gen", 10L, null);

        List<String> opened = new ArrayList<>();
        EmptySettings settings = new EmptySettings();
        NativeBridge delegate = new NativeBridge() {
            public EmptySettings getSetting(String str) {
                return settings;
            }

            public boolean isReady() {
                return true;
            }

            public boolean isSettingEnabled(String str) {
                return "on".equals(str);
            }

            public void beginNativeSession(String id, String str, long j, SessionConfig sessionConfig) {
                opened.add(id);
            }
        };
        // Providing the delegate to the registry passes it to the bridge, which replays the held
        // session on it and forwards later calls.
        host.provide(delegate);
        // The session queued before the delegate arrived is opened on it, and queries reach it.
        assertEquals(List.of("session-1"), opened);
        assertSame(settings, bridge.getSetting("s"));
        assertTrue(bridge.isReady());
        assertTrue(bridge.isSettingEnabled("on"));
        assertFalse(bridge.isSettingEnabled("off"));
    }

    @Test
    public void schedulerConfigIsBuiltOnTheProvidedClock() {
        time.Clock clock = new time.Clock() {
        };
        // The provider supplies the clock when get() is called, and the result is a
        // PrioritySchedulerConfig.
        assertTrue(new ProxyHolder((javax.inject.Provider) () -> clock).get() instanceof scheduler.PrioritySchedulerConfig);
        // A provider that yields null makes get() throw NullPointerException naming the missing
        // clock.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new ProxyHolder((javax.inject.Provider) () -> null).get());
        assertEquals("missing required property: clock", missing.getMessage());
    }

    @Test
    public void carouselOffsetAnimationLaysTheItemsOutAgain() {
        RecyclerView list = new RecyclerView(app);
        CarouselLayoutManager manager = new CarouselLayoutManager(false, false, 0.5f, false, false, false, 0);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // Exact measure specs of 1000 × 300 px give the carousel a fixed area to lay out its five
        // 100 px items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        int left = manager.findViewByPosition(1).getLeft();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 50f);
        // At fraction 1 the animated value is its end, 50.
        animator.setCurrentFraction(1f);
        // The listener applies the animated value as an offset and lays the items out again, so
        // item 1 moves 50 px left.
        new OffsetAnimationListener(manager, 1).onAnimationUpdate(animator);
        assertEquals(left - 50, manager.findViewByPosition(1).getLeft());
    }

    @Test
    public void perfLoggerWritesOnlyWhenDebugIsOn() {
        PerfLogger logger = new PerfLogger();
        // With debug logging off, the info call writes nothing under the tag.
        logger.infoFormat("%d frames", 3);
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").isEmpty());
        logger.debugEnabled = true;
        // With debug on, warnings log at WARN, and "%.1f" formats 1.25 as "1.3" because Java's
        // formatter rounds half up.
        logger.warnFormat("%.1f ms", 1.25);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FirebasePerformance").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("1.3 ms", item.msg);
    }
}
