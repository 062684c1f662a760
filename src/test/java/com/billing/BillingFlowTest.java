/*
 * Drives the billing screens under Robolectric against the PlayStore class, whose static
 * catalogue, availability flag and purchase lists play the store's part. FetchPlansActivity loads
 * the store's products into the BillingManager singleton. The paywall and one-time screens then
 * build their plan rows from that list and from the remote-config plan details in CONFIG.
 * Purchases made with PlayStore.purchase reach the app through posted callbacks, so tests drain
 * the main looper with idle, and AsyncTask work runs on a single-thread executor that settle waits
 * on. Results are checked through the event names in FirebaseAnalytics.eventNames and the
 * activities started next.
 */
package com.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.Purchase;
import com.app.ai.novel.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.OneTimePurchaseActivity;
import com.billing.activity.PaywallActivity;
import com.billing.model.ProductData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lib.main.google.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.billing.BillingManager;
import app.net.GsonUtils;
import app.settings.AppModule;
import purchases.PurchaseSync;
import model.UserInfo;
import store.StoreProductDetails;
import y2.a0_2;

// A tall screen, so every plan row is laid out.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h880dp")
public class BillingFlowTest {
    // The remote-config plan details the paywall reads (stored by the start-up under remote_config_data).
    static final String CONFIG = ("{'app_ai_novel':{'plan_details':["
            + "{'plan_id':'annual_subscription','plan_count':500,'plan_order':1,'is_most_popular':true},"
            + "{'plan_id':'monthly_subscription','plan_count':100,'plan_order':2,'is_default_selected':true},"
            + "{'plan_id':'weekly_subscription','plan_count':20,'plan_order':3},"
            + "{'plan_id':'sixmonths_subscription','plan_count':300,'plan_order':4},"
            + "{'plan_id':'lifetime_subscription','plan_count':900,'plan_order':5}]}}").replace('\'', '"');

    Application app;
    FirebaseAnalytics analytics;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Tests change PlayStore's catalogue and availability directly, so its static state is
        // reset before each test as well as after.
        PlayStore.reset();
        // With both singletons nulled, the first getInstance in a test cannot return a manager
        // still holding another test's product list or billing client.
        BillingManager.instance = null;
        PurchaseSync.instance = null;
        analytics = FirebaseAnalytics.getInstance(app);
        // Assertions only ask whether an event name is present, so names left over from an earlier
        // test would let them pass wrongly.
        analytics.eventNames.clear();
    }

    // The billing state is process-wide: leave none of it to the tests that follow.
    @After
    public void tearDown() {
        PlayStore.reset();
        BillingManager.instance = null;
        PurchaseSync.instance = null;
    }

    static void idle() {
        // Store callbacks and the results of background work are posted to the main looper, and
        // they run only when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    FetchPlansActivity fetch() {
        // setup() runs create, start and resume, so the product fetch and the screen's finish or
        // redirect have happened before this returns.
        return Robolectric.buildActivity(FetchPlansActivity.class).setup().get();
    }

    PaywallActivity paywall(boolean openDashboard) {
        // The config must be stored before either screen starts. Plan order, credit counts and the
        // popular and default flags come from it; for example, monthly's creditCount of 100 is its
        // plan_count.
        new AppModule(app).setRemoteConfigData(CONFIG);
        // The fetch runs first so that the billing manager already holds the store products, and
        // their prices, when the paywall builds its rows.
        fetch();
        Intent intent = new Intent(app, PaywallActivity.class).putExtra("openDashboard", openDashboard);
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class, intent).setup().get();
        // Idling lets posted work, such as the purchase sync that marks bought plans, finish
        // before the test reads them.
        idle();
        return activity;
    }

    static List<String> ids(List<?> products) {
        List<String> ids = new ArrayList<>();
        for (Object product : products) {
            // Any entry that is not a ProductData is cast to StoreProductDetails, so a list
            // holding any other type throws ClassCastException.
            ids.add(product instanceof ProductData ? ((ProductData) product).productId : ((StoreProductDetails) product).c);
        }
        return ids;
    }

    Intent nextStarted() {
        // Each call removes the intent it returns from the recorded queue. Repeated calls
        // therefore walk the starts in order and return null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fetchStoresTheStoreProductsOneTimeFirstAndFinishesOk() {
        FetchPlansActivity activity = fetch();

        // The one-time product comes first and plan_order plays no part: annual, which has
        // plan_order 1 in CONFIG, comes last here.
        assertEquals(Arrays.asList("lifetime_subscription", "weekly_subscription", "monthly_subscription",
                "sixmonths_subscription", "annual_subscription"), ids(BillingManager.getInstance().purchaseList));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void fetchWithNoProductsOpensTheRedirectionScreen() {
        // With an empty catalogue the fetch finds no products. It then starts the class named by
        // the sub_close_redirection_class string and leaves purchaseList null rather than empty.
        PlayStore.catalogue.clear();
        FetchPlansActivity activity = fetch();

        assertEquals(app.getString(R.string.sub_close_redirection_class), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(BillingManager.getInstance().purchaseList);
    }

    @Test
    public void fetchStaysOpenWhileBillingIsNotReady() {
        // With the store unavailable, billing never becomes ready: the fetch screen neither
        // finishes nor redirects, and the initialize-failed event is logged.
        PlayStore.available = false;
        FetchPlansActivity noStore = fetch();
        assertFalse(BillingManager.getInstance().isReady());
        assertFalse(noStore.isFinishing());
        assertTrue(analytics.eventNames.contains("event_app_billing_initialize_failed"));

        // Installs from the Huawei store never start billing.
        PlayStore.reset();
        // The manager built in the first half is dropped, so the second fetch creates a new one
        // that sees the installer package set on the next line.
        BillingManager.instance = null;
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.huawei.appmarket");
        FetchPlansActivity huawei = fetch();
        // For this installer no billing client is created, so no products arrive and the screen
        // stays open.
        assertNull(BillingManager.getInstance().billingClient);
        assertTrue(analytics.eventNames.contains("event_app_billing_enabled_failed"));
        assertFalse(huawei.isFinishing());
        assertNull(BillingManager.getInstance().purchaseList);
    }

    @Test
    public void paywallShowsPlansOrderedWithPricesAndSelectionAndATapSelectsOne() {
        PaywallActivity activity = paywall(false);

        // The features list shows one row for each entry of the sub_features_list string array.
        assertEquals(app.getResources().getStringArray(R.array.sub_features_list).length,
                activity.featuresList.getAdapter().getItemCount());
        // Only plans ordered 3 or less show, in their order.
        assertEquals(Arrays.asList("annual_subscription", "monthly_subscription", "weekly_subscription"), ids(activity.plans));
        ProductData annual = activity.plans.get(0);
        ProductData monthly = activity.plans.get(1);
        // The prices come from the store products, here "$29.99" for annual. Because the annual
        // plan has a free trial, its title carries the trial wording.
        assertEquals("$29.99", annual.formattedPrice);
        assertTrue(annual.isFreeTrialAvailable);
        assertTrue(annual.isMostPopular);
        assertEquals("3 days free trial then", annual.title);
        // Monthly's description joins its name, its price and its billing period: "Monthly -
        // $4.99/monthly".
        assertEquals("Monthly - $4.99/monthly", monthly.desc);
        assertEquals(100, monthly.creditCount);
        // Monthly starts selected because CONFIG marks it is_default_selected, and a plan with no
        // trial labels the button "Continue".
        assertSame(monthly, activity.selectedProduct);
        assertEquals("Continue", activity.continueButton.getText().toString());
        assertEquals(3, activity.plansList.getAdapter().getItemCount());
        // With no purchase in the store nothing is marked bought.
        for (ProductData plan : activity.plans) {
            assertFalse(plan.isPurchased);
        }

        // Tapping a row moves the selection flag from the old plan to the new one and updates both
        // the button text and the plan info line.
        activity.plansList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(annual.isPlanSelected);
        assertFalse(monthly.isPlanSelected);
        assertSame(annual, activity.selectedProduct);
        // Choosing annual, which has a trial, switches the label to "Start free trial", and the
        // info text shows the price per period: "$29.99 per 1/year".
        assertEquals("Start free trial", activity.continueButton.getText().toString());
        assertTrue(activity.planInfoText.getText().toString().contains("$29.99 per 1/year"));
    }

    @Test
    public void continueNeedsAPlanThenBuysThroughTheStoreAndTheSubscriptionIsAcknowledged() {
        PaywallActivity activity = paywall(false);
        // Clearing the selection directly reaches the guard that shows a toast instead of buying.
        activity.selectedProduct = null;
        activity.continueButton.performClick();
        assertEquals("Please check at least one plan to buy", ShadowToast.getTextOfLatestToast());

        // Row 1 is monthly, because the paywall lists annual, monthly, weekly in that order.
        activity.plansList.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.continueButton.performClick();
        idle();
        assertTrue(analytics.eventNames.contains("event_app_billing_flow_launched"));
        // The open flow buys nothing by itself.
        assertTrue(PlayStore.purchases("subs").isEmpty());

        // Completing the purchase in the store sends the update back. After idling, the purchase
        // has been acknowledged, the OK event logged and the paywall started again with
        // openDashboard true.
        Purchase purchase = PlayStore.purchase("monthly_subscription");
        idle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(analytics.eventNames.contains("event_app_on_purchase_update_OK"));
        Intent next = nextStarted();
        assertEquals(PaywallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("openDashboard", false));
    }

    @Test
    public void purchaseSyncMarksTheBoughtSubscriptionAfterTheOneTimeSync() {
        // The subscription is already owned before the paywall opens, so the sync that paywall()
        // runs must mark the monthly row as bought and not expired, and leave the others unmarked.
        PlayStore.purchase("monthly_subscription");
        PaywallActivity activity = paywall(false);

        ProductData monthly = activity.plans.get(1);
        assertTrue(monthly.isPurchased);
        assertFalse(monthly.isPlanExpired);
        assertFalse(activity.plans.get(0).isPurchased);
        assertFalse(activity.plans.get(2).isPurchased);
        assertTrue(analytics.eventNames.contains("event_app_sub_plan_activated"));
    }

    @Test
    public void oneTimePlanIsConsumedNotAcknowledgedAndTheOneTimeScreenBuysTheChosenProduct() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        // AsyncTasks then run on this one thread instead of Robolectric's paused scheduler, which
        // lets settle wait for them.
        ShadowPausedAsyncTask.overrideExecutor(background);
        FetchPlansActivity activity = fetch();
        Purchase purchase = PlayStore.purchase("50_plan");
        // The purchase update is handed straight to the fetch screen, the way the store would
        // report it, in a mutable list.
        activity.onPurchasesUpdated(a0_2.OK, new ArrayList<>(Collections.singletonList(purchase)));
        settle(background);

        // A one-time plan is consumed: it disappears from the inapp purchases and is not
        // acknowledged.
        assertTrue(PlayStore.purchases("inapp").isEmpty());
        assertFalse(purchase.isAcknowledged());
        assertTrue(analytics.eventNames.contains("event_app_billing_cons_success"));

        // Consumed, the plan is reloaded and the one-time screen opens; it lists the one-time products the fetch found.
        Intent next = nextStarted();
        assertEquals(OneTimePurchaseActivity.class.getName(), next.getComponent().getClassName());
        // The one-time screen is built from the exact intent the fetch started.
        OneTimePurchaseActivity oneTime = Robolectric.buildActivity(OneTimePurchaseActivity.class, next).setup().get();
        assertEquals(Collections.singletonList("lifetime_subscription"), ids(oneTime.productList));
        // The buy button stays disabled until a row is chosen.
        assertFalse(oneTime.purchaseButton.isEnabled());
        oneTime.plansList.findViewHolderForAdapterPosition(0).itemView.performClick();
        oneTime.purchaseButton.performClick();
        assertTrue(analytics.eventNames.contains("event_app_billing_flow_launched"));
        // The flow is open for the chosen product: buying it is heard and acknowledged.
        Purchase lifetime = PlayStore.purchase("lifetime_subscription");
        idle();
        assertTrue(lifetime.isAcknowledged());
    }

    @Test
    public void aPurchaseTheStoreDoesNotHoldFailsToAcknowledgeAndOpensNothing() throws Exception {
        FetchPlansActivity activity = fetch();
        // org.json accepts unquoted keys and single-quoted strings. PlayStore never issued this
        // token, so acknowledging the purchase fails.
        Purchase unknown = new Purchase(new JSONObject("{productId:'monthly_subscription',purchaseToken:'not-issued',"
                + "purchaseState:1,acknowledged:false}"));
        activity.onPurchasesUpdated(a0_2.OK, new ArrayList<>(Collections.singletonList(unknown)));
        idle();

        assertTrue(analytics.eventNames.contains("event_app_billing_purchase_acknowledged_failed"));
        assertNull(nextStarted());
    }

    @Test
    public void everyPurchaseResponseCodeLogsItsEvent() {
        FetchPlansActivity activity = fetch();
        // Two codes arrive with a null list and two with an empty one. Each must still log its own
        // event; the check uses containsAll, so order does not matter.
        activity.onPurchasesUpdated(new BillingResult(1, ""), null);
        activity.onPurchasesUpdated(new BillingResult(7, ""), null);
        activity.onPurchasesUpdated(new BillingResult(2, ""), new ArrayList<>());
        activity.onPurchasesUpdated(new BillingResult(8, ""), new ArrayList<>());

        assertTrue(analytics.eventNames.containsAll(Arrays.asList("event_app_on_purchase_update_USER_CANCELED",
                "event_app_on_purchase_update_ITEM_ALREADY_OWNED", "event_app_on_purchase_update_SERVICE_UNAVAILABLE",
                "event_app_on_purchase_update_ITEM_NOT_OWNED")));
    }

    @Test
    public void finishedPurchasesOpenTheOneTimeScreenOrThePaywall() {
        FetchPlansActivity activity = fetch();
        // Each call is checked before the next one because nextStarted consumes the start. A
        // one-time plan opens the one-time screen, a subscription opens the paywall, and a non-OK
        // result with no purchases opens nothing.
        activity.launchPaywallOrDashboard(a0_2.OK, Collections.singletonList(PlayStore.purchase("100_plan")));
        assertEquals(OneTimePurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.launchPaywallOrDashboard(a0_2.OK, Collections.singletonList(PlayStore.purchase("weekly_subscription")));
        assertEquals(PaywallActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.launchPaywallOrDashboard(a0_2.ITEM_NOT_OWNED, new ArrayList<>());
        assertNull(nextStarted());
    }

    @Test
    public void closeOpensTheDashboardOnlyWhenAskedAndTheLinksNeedABlogApp() {
        PaywallActivity stay = paywall(false);
        // On a paywall opened without openDashboard, neither link tap starts an activity, and
        // closing it only finishes the screen.
        stay.privacyPolicyText.performClick();
        stay.cancelAnytimeText.performClick();
        assertNull(nextStarted());
        stay.closeButton.performClick();
        assertTrue(stay.isFinishing());
        assertNull(nextStarted());

        PaywallActivity dashboard = paywall(true);
        // With openDashboard true, closing also starts the redirection class before the screen
        // finishes.
        dashboard.closeButton.performClick();
        assertEquals(app.getString(R.string.sub_close_redirection_class), nextStarted().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void dashboardStartSyncsPurchasesAndUnlocksOnlyWithABoughtOne() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        // The registration, plan and premium checks run as AsyncTasks on this thread; settle waits
        // for them and for the results they post.
        ShadowPausedAsyncTask.overrideExecutor(background);
        AppModule prefs = new AppModule(app);
        fetch();
        ActivityController<MainActivity> dashboard = Robolectric.buildActivity(MainActivity.class).setup();
        settle(background);
        // Registered now, the next start syncs for this user.
        dashboard.pause().stop().restart().start().resume();
        settle(background);
        // Nothing has been bought yet, so the stored user is not premium and the pro badge stays
        // hidden.
        assertFalse(GsonUtils.fromJson(UserInfo.class, prefs.getUserDetails()).isPremium);
        assertEquals(View.GONE, dashboard.get().proUserImage.getVisibility());

        // A credit pack buys credits, not premium.
        PlayStore.purchase("50_plan");
        dashboard.pause().stop().restart().start().resume();
        settle(background);
        assertFalse(GsonUtils.fromJson(UserInfo.class, prefs.getUserDetails()).isPremium);

        // A purchase is only seen on the next start, which is why a full pause-to-resume cycle
        // comes before each check.
        PlayStore.purchase("annual_subscription");
        dashboard.pause().stop().restart().start().resume();
        settle(background);
        assertTrue(GsonUtils.fromJson(UserInfo.class, prefs.getUserDetails()).isPremium);
        assertEquals(View.VISIBLE, dashboard.get().proUserImage.getVisibility());
    }

    // Runs the queued background tasks (registration, plan, premium) and what they post back, a few rounds deep.
    static void settle(ExecutorService background) throws Exception {
        // Waiting on an empty task works because the executor has one thread, so get returns only
        // after every task queued before it. Idle then runs whatever those tasks posted, which may
        // queue more work; six rounds cap how long that chain can be.
        for (int k = 0; k < 6; k++) {
            background.submit(() -> { }).get();
            idle();
        }
    }
}
