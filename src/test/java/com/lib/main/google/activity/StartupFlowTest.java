/*
 * Walks the app's start-up routing and its first screens under Robolectric. WelcomeActivity reads
 * the consent status, the stored user and the onboarding flag, then starts screens for result in a
 * chain: plans fetch, app-open ad, then onboarding, paywall or dashboard. Tests pop each start
 * with next and answer it with ok to move along the chain. The stored method writes state straight
 * into SharedPreferences through AppModule's editor and keys, and consent is set on
 * UserMessagingPlatform's consent information before each test.
 */
package com.lib.main.google.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.ai.novel.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.remoteConfig.SubDataResp;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.net.GsonUtils;
import app.registration.RegistrationFlowTest;
import app.settings.AppModule;

/** Start-up: welcome routing, onboarding, dashboard, settings, share/rate/privacy. */
@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A status of 1 lets the welcome screen get past consent; one test sets 2 to see it stop
        // there.
        UserMessagingPlatform.getConsentInformation(app).consentStatus = 1;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a registered user (null: none) and whether onboarding was shown. */
    void stored(Boolean premium, boolean onBoardingShown) {
        AppModule prefs = new AppModule(app);
        // The editor and keys come from AppModule's own fields, so the test writes exactly the
        // entries the app reads.
        android.content.SharedPreferences.Editor editor = (android.content.SharedPreferences.Editor) prefs.editor;
        editor.putBoolean((String) prefs.onBoardingShownKey, onBoardingShown);
        // A null premium stores a null string, which SharedPreferences treats as removing the key.
        // A premium of false stores {"id":1,"isPremium":false}.
        editor.putString((String) prefs.userDetailsKey, premium == null ? null : "{\"id\":1,\"isPremium\":" + premium + "}");
        // commit writes synchronously, so an activity built right afterwards sees the new values.
        editor.commit();
    }

    static IntentForResult next(Activity activity) {
        // Pops the next activity this activity started with a request code; returns null when it
        // started none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    static void assertStarted(Class<?> type, int requestCode, IntentForResult started) {
        assertNotNull("nothing started, expected " + type.getSimpleName(), started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // A plain startActivity is recorded with request code -1, so -1 here means the screen was
        // not started for result.
        assertEquals(requestCode, started.requestCode);
    }

    /** Hands RESULT_OK for the request back, as the host does when the started screen finishes. */
    static IntentForResult ok(Activity caller, IntentForResult request) {
        // The result is delivered to the caller's onActivityResult, and idle runs whatever that
        // posts, so the start returned here is the next step in the chain.
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
        return next(caller);
    }

    WelcomeActivity welcome() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Idling lets the posted config fetch and routing run before the test looks at anything.
        idle();
        return activity;
    }

    @Test
    public void firstLaunchFetchesConfigThenGoesPlansAdOnboarding() {
        stored(null, false);
        WelcomeActivity welcome = welcome();
        assertEquals("Fetching updates...", welcome.statusText.getText().toString());
        // Starting the welcome screen stored the remote config, and its first plan is the annual
        // one.
        SubDataResp config = (SubDataResp) GsonUtils.fromJson(SubDataResp.class, new AppModule(app).getRemoteConfigData());
        assertEquals("annual_subscription", config.app_ai_novel.plan_details.get(0).plan_id);
        IntentForResult plans = next(welcome);
        // Each route uses its own request codes: first launch uses 1001 for plans and 1007 for the
        // ad, a returning user 1002 and 1003, and a premium user 1004.
        assertStarted(FetchPlansActivity.class, 1001, plans);
        IntentForResult ad = ok(welcome, plans);
        assertStarted(AppOpenAdActivity.class, 1007, ad);
        // Onboarding is started plainly, and the welcome screen finishes behind it.
        assertStarted(ONBActivity.class, -1, ok(welcome, ad));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void returningUsersGoThroughAdToPaywallOrStraightToDashboard() {
        stored(false, true);
        WelcomeActivity welcome = welcome();
        IntentForResult plans = next(welcome);
        assertStarted(FetchPlansActivity.class, 1002, plans);
        IntentForResult ad = ok(welcome, plans);
        assertStarted(AppOpenAdActivity.class, 1003, ad);
        IntentForResult paywall = ok(welcome, ad);
        assertStarted(PaywallActivity.class, -1, paywall);
        assertTrue(paywall.intent.getBooleanExtra("openDashboard", false));

        // A premium user skips the ad and goes from plans straight to the dashboard, in a new
        // task.
        stored(true, true);
        welcome = welcome();
        plans = next(welcome);
        assertStarted(FetchPlansActivity.class, 1004, plans);
        IntentForResult dashboard = ok(welcome, plans);
        assertStarted(MainActivity.class, -1, dashboard);
        assertTrue((dashboard.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void welcomeStopsWithoutConsentOrStoredUserOrOkResult() {
        UserMessagingPlatform.getConsentInformation(app).consentStatus = 2;
        WelcomeActivity welcome = welcome();
        // Without consent the screen stays on the consent text, starts nothing and stores no
        // remote config.
        assertEquals("Initializing Consent...", welcome.statusText.getText().toString());
        assertNull(next(welcome));
        assertEquals("", new AppModule(app).getRemoteConfigData());

        UserMessagingPlatform.getConsentInformation(app).consentStatus = 1;
        stored(null, true);
        welcome = welcome();
        // A stored onboarding flag with no stored user leaves the welcome screen open with nothing
        // started.
        assertNull(next(welcome));
        assertFalse(welcome.isFinishing());

        stored(null, false);
        welcome = welcome();
        IntentForResult plans = next(welcome);
        // A cancelled plans result ends the chain, so no ad follows.
        shadowOf(welcome).receiveResult(plans.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(next(welcome));
    }

    @Test
    public void onboardingListsFeaturesStoresShownFlagAndContinues() throws InterruptedException {
        stored(null, false);
        ONBActivity onb = Robolectric.buildActivity(ONBActivity.class).setup().get();
        // Starting the session registered this device, on AsyncTask threads: its user is stored.
        RegistrationFlowTest.await(() -> new AppModule(app).getUserDetails() != null);
        assertNotNull(new AppModule(app).getUserDetails());
        // Onboarding sets the shown flag itself; it is read here by its key name straight from the
        // preferences.
        assertTrue(((android.content.SharedPreferences) new AppModule(app).preferences).getBoolean("is_on_boarding_shown", false));
        assertEquals(View.VISIBLE, onb.featuresLayout.getVisibility());
        assertEquals(View.GONE, onb.titleText.getVisibility());
        RecyclerView list = onb.itemsRecycler;
        // The list is measured and laid out by hand so that it creates its child rows; without
        // this, getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Write novels chapter by chapter", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.txtOBSTitle)).getText().toString());

        // No stored user: Continue does nothing.
        stored(null, true);
        onb.findViewById(R.id.rlContinue).performClick();
        assertNull(next(onb));

        // With a non-premium user, Continue fetches plans under request code 1005 and then opens
        // the paywall with openDashboard true.
        stored(false, true);
        onb.findViewById(R.id.rlContinue).performClick();
        IntentForResult plans = next(onb);
        assertStarted(FetchPlansActivity.class, 1005, plans);
        IntentForResult paywall = ok(onb, plans);
        assertStarted(PaywallActivity.class, -1, paywall);
        assertTrue(paywall.intent.getBooleanExtra("openDashboard", false));

        // A new onboarding screen is used for the premium case, which goes straight to the
        // dashboard and finishes.
        onb = Robolectric.buildActivity(ONBActivity.class).setup().get();
        idle();
        stored(true, true);
        onb.findViewById(R.id.rlContinue).performClick();
        assertStarted(MainActivity.class, -1, next(onb));
        assertTrue(onb.isFinishing());
    }

    MainActivity dashboard(Boolean premium) {
        stored(premium, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Runs the drawer's slide: its frames are drawn while the clock moves on. */
    static void settle(Activity activity) {
        // Each of the 20 rounds moves the main looper clock 50 ms, one second in all, and draws
        // the decor view into an offscreen bitmap so the drawer's slide advances. The bitmap takes
        // the root's size, so the window must be laid out, since a zero width or height makes
        // createBitmap throw.
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    @Test
    public void dashboardShowsToolbarDrawerToggleAndPremiumBadge() {
        MainActivity main = dashboard(false);
        assertNotNull(main.toolBar.getNavigationIcon());
        assertEquals(View.VISIBLE, main.buyPremiumLayout.getVisibility());
        assertEquals(View.GONE, main.proUserImage.getVisibility());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fmContainer));
        // Every ImageButton in the toolbar is clicked. The drawer toggle is one of them, and the
        // drawer counts as open once the slide has settled.
        for (int i = 0; i < main.toolBar.getChildCount(); i++) {
            if (main.toolBar.getChildAt(i) instanceof android.widget.ImageButton) main.toolBar.getChildAt(i).performClick();
        }
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));

        // A premium user gets the pro badge instead of the buy-premium row.
        main = dashboard(true);
        assertEquals(View.GONE, main.buyPremiumLayout.getVisibility());
        assertEquals(View.VISIBLE, main.proUserImage.getVisibility());
    }

    @Test
    public void dashboardHeaderAndDrawerItemsOpenTheirScreens() {
        MainActivity main = dashboard(false);
        main.findViewById(R.id.imvSetting).performClick();
        assertEquals(MySettingsActivity.class.getName(), next(main).intent.getComponent().getClassName());
        main.findViewById(R.id.imvShareApp).performClick();
        // Sharing goes through a chooser. Its EXTRA_INTENT holds the ACTION_SEND intent, whose
        // text ends with the app's id query.
        Intent chooser = next(main).intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        main.findViewById(R.id.llBuyPremium).performClick();
        // Buy premium starts the plans fetch without a request code.
        assertStarted(FetchPlansActivity.class, -1, next(main));

        // Drawer items are fired through the menu directly, without opening the drawer.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=" + app.getPackageName(), next(main).intent.getDataString());
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(app.getString(R.string.privacy_policy_url), next(main).intent.getDataString());
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_history, 0);
        idle();
        // The history item swaps the fragment in fmContainer and keeps it as currentFragment.
        assertTrue(main.currentFragment != null && main.getSupportFragmentManager().findFragmentById(R.id.fmContainer) == main.currentFragment);

        // No market app: a toast instead of a crash.
        shadowOf(app).checkActivities(true);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesDrawerFirstThenNeedsTwoPressesWithinTwoSeconds() {
        MainActivity main = dashboard(false);
        // The drawer is opened without animation; the first back press closes it without arming
        // the double press.
        main.drawerLayout.openDrawer(Gravity.START, false);
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.backPressedOnce);
        // This press arms the exit, but 2000 ms later that has lapsed, so the press at the next
        // step only arms it again and the one after that finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dashboardResultsRestartAtWelcomeOrReloadThePlan() {
        MainActivity main = dashboard(false);
        // The stored user becomes premium before the result arrives, so the reload on a 2001
        // result shows the pro badge.
        stored(true, true);
        Intent purchase = new Intent(main, PaywallActivity.class);
        main.startActivityForResult(purchase, 2001);
        shadowOf(main).receiveResult(purchase, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, main.proUserImage.getVisibility());

        Intent restart = new Intent(main, PaywallActivity.class);
        main.startActivityForResult(restart, 100);
        // The recorded paywall launch is cleared so that the next start read is the one the result
        // causes.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(restart, Activity.RESULT_OK, new Intent());
        Intent welcome = shadowOf(main).getNextStartedActivity();
        // A 100 result restarts at the welcome screen with CLEAR_TOP and finishes the dashboard.
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsHasUpToolbarAndLeavesThroughTheAd() {
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        ActionBar bar = settings.getSupportActionBar();
        assertEquals("Settings", settings.toolBar.getTitle().toString());
        // Home-as-up is enabled; pressing it starts the app-open ad and finishes settings.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertEquals(AppOpenAdActivity.class.getName(), next(settings).intent.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsOpenedFromDashboardRowsStartWhatTheDrawerItemsStart() {
        MainActivity main = dashboard(false);
        main.findViewById(R.id.imvSetting).performClick();
        // Settings is built from the intent the dashboard started, so its rows act on that launch.
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class, next(main).intent).setup().get();
        idle();
        int[][] rows = {{R.id.txtBuyPremium, R.id.nav_buy_premium}, {R.id.txtShareApp, R.id.nav_share}, {R.id.txtRateUs, R.id.nav_rate}, {R.id.txtPrivacyPolicy, R.id.nav_privacy}};
        // Each row is clicked on settings and its drawer item fired on the dashboard; the two
        // starts must produce the same intent string.
        for (int[] row : rows) {
            settings.findViewById(row[0]).performClick();
            main.navigationView.getMenu().performIdentifierAction(row[1], 0);
            assertEquals(started(main), started(settings));
        }
    }

    /** The next started intent, with the share a chooser carries. */
    static String started(Activity activity) {
        // toUri(0) encodes the action, data, component and simple extras, but not the Parcelable
        // EXTRA_INTENT a chooser carries, so the share intent is appended separately. If next
        // returns null, this line throws.
        Intent intent = next(activity).intent, share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.toUri(0) + (share == null ? "" : " " + share.toUri(0));
    }
}
