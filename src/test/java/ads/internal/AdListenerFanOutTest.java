/*
 * Tests how AdListenerDelegate routes ad events. Five listener slots each hold a Recorder that
 * writes "slot:event" into one shared log, so the test can see which slot got each event and in
 * what order. Each event is expected to go to particular slots in a fixed order. With a delegate
 * set, events go to the delegate's listeners instead, until it is cleared. An impression is also
 * expected to set the tracker's state and reach the video listener proxy.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.AdClickListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.AdError;
import request.AppEvent;
import request.AppEventListener;

/** AdListenerDelegate hands each ad event to the listeners it holds, or to its delegate alone. */
@RunWith(RobolectricTestRunner.class)
public class AdListenerFanOutTest {

    /** Writes "name:event" for each call into a shared log. */
    static final class Recorder implements AdStateCallback, AdClickListener, AdOpenListener, AdFailureListener,
            RewardEventListener, ErrorListener, AdLifecycleListener, AppEventListener {
        /**
         * name prefixes each entry, and log is shared by all Recorders, so entries from different
         * slots interleave in call order.
         */
        final String name;
        final List<String> log;

        Recorder(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        void add(String event) {
            log.add(name + ":" + event);
        }

        public void onAdImpression() { add("impression"); }
        public void onAdClosed() { add("closed"); }
        public void onAdOpened() { add("opened"); }
        public void onAdShowed() { add("showed"); }
        public void onAdClicked() { add("clicked"); }
        public void onAdLoaded() { add("loaded"); }
        public void onAdFailedToLoad(AdError error) { add("failedToLoad " + error.code); }
        public void onAdFailedToShow(AdError error) { add("failedToShow " + error.code); }
        public void onRewardedFailure(int code) { add("rewardFailure " + code); }
        public void setRewardListener(RewardCallback callback) { add("reward"); }
        public void onError(ErrorParcel error) { add("error " + error.code + " " + error.description); }
        public void onAdLeftApplication() { add("left"); }
        public void onPaused() { add("paused"); }
        public void onResumed() { add("resumed"); }
        public void onAppEvent(AppEvent event) { add("appEvent"); }
    }

    /**
     * tracker may be null; prefix tells apart the listeners of two delegates writing to the same
     * log.
     */
    private static AdListenerDelegate delegateWithListeners(String prefix, List<String> log, TaggedCallback tracker) {
        AdListenerDelegate delegate = new AdListenerDelegate(new ListenerDependencies(tracker));
        delegate.adListenerRef.set(new Recorder(prefix + "ad", log));
        delegate.adClosedListenerRef.set(new Recorder(prefix + "closed", log));
        delegate.adLoadedListenerRef.set(new Recorder(prefix + "loaded", log));
        delegate.adImpressionListenerRef.set(new Recorder(prefix + "impression", log));
        delegate.appEventListenerRef.set(new Recorder(prefix + "app", log));
        return delegate;
    }

    @Test
    public void eachEventReachesItsListenersInOrder() {
        List<String> log = new ArrayList<>();
        AdListenerDelegate delegate = delegateWithListeners("", log, null);
        delegate.onAdOpened();
        delegate.onAdFailedToShow(new AdError(3, "expired"));
        delegate.onAdFailedToLoad(new AdError(2, "no fill"));
        delegate.onRewardedFailure(5);
        delegate.setRewardListener(new RewardCallback() {
        });
        delegate.onAdLoaded();
        delegate.onAdClicked();
        delegate.onAdClosed();
        delegate.onAdLeftApplication();
        delegate.onAppEvent(new AppEvent());
        delegate.onPaused();
        delegate.onResumed();
        // Traced from this expected list: onAdOpened reaches loaded, then closed twice (opened and
        // showed); onAdFailedToShow gives the ad slot both failedToShow and an error with code and
        // message; failedToLoad goes to closed; rewardFailure, loaded and clicked go to loaded;
        // left goes to impression; the app event goes to app. onPaused and onResumed add nothing.
        assertEquals(Arrays.asList("loaded:opened", "closed:opened", "closed:showed",
                "ad:failedToShow 3", "ad:error 3 expired", "closed:failedToLoad 2", "loaded:rewardFailure 5", "ad:reward",
                "loaded:loaded", "loaded:clicked", "closed:closed", "impression:left", "app:appEvent"), log);
    }

    @Test
    public void aDelegateTakesEveryEventUntilCleared() {
        List<String> log = new ArrayList<>();
        AdListenerDelegate local = delegateWithListeners("", log, null);
        AdListenerDelegate target = delegateWithListeners("d.", log, null);
        // While target is set, every event goes only to target's listeners ("d." entries), none to
        // local's own; after setDelegate(null), local's closed listener gets the next close.
        local.setDelegate(target);
        local.onAdClosed();
        local.onAdFailedToLoad(new AdError(1, "x"));
        local.setRewardListener(new RewardCallback() {
        });
        local.setDelegate(null);
        local.onAdClosed();
        assertEquals(Arrays.asList("d.closed:closed", "d.closed:failedToLoad 1", "d.ad:reward", "closed:closed"), log);
    }

    @Test
    public void impressionMarksTheTrackerAndSurvivesAFailingListener() {
        List<String> log = new ArrayList<>();
        TrackerState state = new TrackerState();
        // The impression is expected to set the TrackerState status to 1, send transaction code 1
        // through the video proxy's binder and log only "closed:impression".
        AdListenerDelegate delegate = delegateWithListeners("", log, new TaggedCallback(0, state));
        AdBinderParcelTest.RecordingBinder video = new AdBinderParcelTest.RecordingBinder();
        delegate.videoListenerRef.set(new VideoCallbackProxy(video));
        delegate.onAdImpression();
        assertEquals(1, state.status);
        assertEquals(Arrays.asList(1), video.codes);
        assertEquals(Arrays.asList("closed:impression"), log);

        // A proxy without a binder fails with a NullPointerException; the next listener is still called.
        delegate.videoListenerRef.set(new VideoCallbackProxy(null));
        delegate.onAdImpression();
        assertEquals(Arrays.asList("closed:impression", "closed:impression"), log);
    }
}
