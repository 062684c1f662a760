/*
 * Tests AdMob app-open ads on AppOpenAdActivity, using the AppOpenAdHelper singleton. A ready ad
 * is shown in a dialog, and the screen finishes with RESULT_OK only after that dialog closes. With
 * no ad ready, ads turned off, a premium user or a failed show, the screen finishes right away
 * with RESULT_OK. setUp clears the helper's ad and its loading and showing flags, stores a
 * non-premium user and clears the logged events. loadedAd gives tests a ready ad whose identity
 * they can compare later.
 */
package ads;

import static ads.AdsTestSupport.events;
import static ads.AdsTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.ai.novel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import admob.AppOpenAdHelper;
import ads.internal.AppOpenAdImpl;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    Context app;
    AppOpenAdHelper helper;

    /** With enable_ads off. */
    public static class AdsOff extends AppOpenAdActivity {
        @Override
        public Resources getResources() {
            return AdsTestSupport.withBool(super.getResources(), R.bool.enable_ads, false);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        helper = AppOpenAdHelper.getInstance();
        helper.appOpenAd = null;
        helper.isLoadingAd = false;
        helper.isShowingAd = false;
        storeUser(false);
        events().clear();
    }

    void storeUser(boolean premium) {
        // The user record is JSON with only isPremium, in the preferences file named after
        // app_name; commit() writes it at once, so the next screen reads it.
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                .putString("user_details", "{\"isPremium\":" + premium + "}").commit();
    }

    /**
     * The helper's load finishes only when the main looper idles, so this idles and then asserts
     * an ad is held before returning it.
     */
    AppOpenAdImpl loadedAd() {
        helper.loadAd(app);
        idle();
        assertNotNull(helper.appOpenAd);
        return helper.appOpenAd;
    }

    @Test
    public void readyAdIsShownAndTheScreenMovesOnWhenItCloses() {
        AppOpenAdImpl shown = loadedAd();
        ActivityController<AppOpenAdActivity> controller = Robolectric.buildActivity(AppOpenAdActivity.class).setup();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(helper.isShowingAd);
        assertFalse(controller.get().isFinishing());

        // Clicking button1 on the ad dialog closes the ad; after idling, the screen is expected to
        // finish and the helper to have loaded a new ad, different from the one shown.
        ad.findViewById(android.R.id.button1).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertFalse(helper.isShowingAd);
        assertNotNull(helper.appOpenAd);
        assertNotSame(shown, helper.appOpenAd);
        assertTrue(events().containsAll(List.of("event_ad_app_open_show_start", "event_ad_app_open_shown",
                "event_ad_app_open_dismissed")));
    }

    @Test
    public void withNoAdReadyTheScreenMovesOnAtOnceAndLoadsOneForLater() {
        // setup() alone finishes the screen, with no dialog, when no ad is ready; the ad for later
        // appears only after idling.
        ActivityController<AppOpenAdActivity> controller = Robolectric.buildActivity(AppOpenAdActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        assertNotNull(helper.appOpenAd);
        // The events must match exactly and in order: not ready, then the load starting and
        // completing.
        assertEquals(List.of("event_ad_app_open_not_ready_to_show", "event_ad_app_open_load_start",
                "event_ad_app_open_loaded"), events());
    }

    @Test
    public void premiumUserOrAdsOffMoveOnWithoutShowing() {
        AppOpenAdImpl ready = loadedAd();
        ActivityController<AdsOff> adsOff = Robolectric.buildActivity(AdsOff.class).setup();
        assertTrue(adsOff.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(adsOff.get()).getResultCode());
        // With enable_ads off, the ready ad stays in the helper untouched.
        assertSame(ready, helper.appOpenAd);

        // For a premium user the screen finishes without a dialog, and the helper is expected to
        // hold no ad at all afterwards.
        storeUser(true);
        ActivityController<AppOpenAdActivity> premium = Robolectric.buildActivity(AppOpenAdActivity.class).setup();
        assertTrue(premium.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium.get()).getResultCode());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(helper.appOpenAd);
    }

    @Test
    public void closedOrFinishingScreenGetsNoAdAndStillMovesOn() {
        AppOpenAdImpl ad = loadedAd();
        Robolectric.buildActivity(AppOpenAdActivity.class).setup();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        helper.appOpenAd = ad;
        ActivityController<AppOpenAdActivity> again = Robolectric.buildActivity(AppOpenAdActivity.class).setup();
        assertTrue(again.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again.get()).getResultCode());
        assertTrue(events().contains("event_ad_app_open_show_failed"));
    }
}
