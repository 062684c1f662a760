/*
 * Tests the Facebook interstitial path. FBInterAdActivity loads through the InterstitialAdManager
 * singleton, shows the ad and finishes when the ad closes, or finishes without an ad when loading
 * fails. The manager itself is checked for fresh ads on each load, for keeping its listener, and
 * for callback order. The start-up screen's showAdWithFallback is checked too: it opens the AdMob
 * or the Facebook ad screen depending on enable_fb_ads. When that launch throws, it is expected to
 * show the ad over itself through AdManager. setUp drops the manager instance, initializes
 * Audience Network and clears the logged events.
 */
package ads;

import static ads.AdsTestSupport.events;
import static ads.AdsTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ads.activity.FBInterAdActivity;
import com.ads.activity.admob.AppOpenAdActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import adnetwork.AdManager;

@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialTest {

    @Before
    public void setUp() {
        // Nulling the static instance makes getInstance build a new manager, so no ad or callback
        // carries over from another test.
        InterstitialAdManager.instance = null;
        AudienceNetworkAds.initialize(RuntimeEnvironment.getApplication());
        events().clear();
    }

    @Test
    public void interstitialScreenShowsTheAdAndClosesWithIt() {
        ActivityController<FBInterAdActivity> controller = Robolectric.buildActivity(FBInterAdActivity.class).setup();
        // The ad loads and is shown only once the main looper runs its queued tasks.
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(controller.get().isFinishing());

        ad.findViewById(android.R.id.button1).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
        // The exact event sequence for one full load, show and dismiss.
        assertEquals(List.of("event_ad_interstitial_load_start", "event_ad_interstitial_loaded",
                "event_ad_interstitial_shown", "event_ad_interstitial_dismissed"), events());

        // Destroying the screen is expected to clear the manager's ad.
        controller.destroy();
        assertNull(InterstitialAdManager.getInstance().interstitialAd);
    }

    @Test
    public void loadFailureClosesTheScreenWithoutAnAd() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the load is expected to fail, so only load_start and load_failed
        // are logged, and no dialog is shown.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<FBInterAdActivity> controller = Robolectric.buildActivity(FBInterAdActivity.class).setup();
        idle();
        assertTrue(controller.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("event_ad_interstitial_load_start", "event_ad_interstitial_load_failed"), events());
    }

    @Test
    public void eachLoadMakesAFreshAdAndKeepsTheListenerWhenNoneIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.loadAd(activity, recorder);
        InterstitialAd first = manager.interstitialAd;
        // A second load with a null listener still makes a new InterstitialAd, but the first
        // listener stays as the callback, so both loads report to it.
        manager.loadAd(activity, null);
        assertNotSame(first, manager.interstitialAd);
        assertSame(recorder, manager.callback);
        idle();
        assertEquals(List.of("loaded", "loaded"), recorder.calls);

        // show() returns true for a loaded ad; clicking text1 counts as an ad click, and
        // dismissing the dialog ends the ad, giving impression, clicked, dismissed in that order.
        assertTrue(manager.interstitialAd.show());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.text1).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(List.of("loaded", "loaded", "impression", "clicked", "dismissed"), recorder.calls);
    }

    @Test
    public void settingsBackOpensTheFacebookOrTheAdmobAdScreen() {
        // Host's fbAds starts false, so the AdMob app-open screen is launched and the host
        // finishes.
        AdsTestSupport.Host admob = Robolectric.buildActivity(AdsTestSupport.Host.class).setup().get();
        admob.showAdWithFallback(admob);
        assertEquals(AppOpenAdActivity.class.getName(), shadowOf(admob).getNextStartedActivity().getComponent().getClassName());
        assertTrue(admob.isFinishing());

        // The flag is set after setup(), before showAdWithFallback reads enable_fb_ads through
        // getResources().
        AdsTestSupport.Host facebook = Robolectric.buildActivity(AdsTestSupport.Host.class).setup().get();
        facebook.fbAds = true;
        facebook.showAdWithFallback(facebook);
        assertEquals(FBInterAdActivity.class.getName(), shadowOf(facebook).getNextStartedActivity().getComponent().getClassName());
        assertTrue(facebook.isFinishing());
    }

    @Test
    public void failedFacebookLaunchShowsTheAdOverTheScreenThroughAdManager() {
        AdsTestSupport.Host host = Robolectric.buildActivity(AdsTestSupport.Host.class).setup().get();
        host.fbAds = true;
        // launchFails makes startActivity throw ActivityNotFoundException; the host is then
        // expected to become AdManager's listener and show the ad over itself without finishing.
        host.launchFails = true;
        host.showAdWithFallback(host);
        assertSame(host, AdManager.getInstance().listener);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(host.isFinishing());
    }

    /**
     * Records each callback as a short string so the order of calls can be compared as a list;
     * errors carry their code.
     */
    static final class Recorder implements InterstitialAdListener {
        final List<String> calls = new ArrayList<>();

        public void onError(AdError error) {
            calls.add("error " + error.getErrorCode());
        }

        public void onAdLoaded() {
            calls.add("loaded");
        }

        public void onAdClicked() {
            calls.add("clicked");
        }

        public void onLoggingImpression() {
            calls.add("impression");
        }

        public void onAdDismissed() {
            calls.add("dismissed");
        }
    }
}
