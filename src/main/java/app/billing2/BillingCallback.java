/*
 * Base activity that connects the billing client when it is created and routes purchase updates by
 * product. onCreate reads the installer package: Huawei installs turn billing off, and other
 * installs follow the premium_available flag. If billing is on and the shared BillingManager is
 * not ready, it builds a BillingClient that reports back to this activity. onPurchasesUpdated
 * checks the first product of the first purchase. The 50, 100 and 200 plans are consumed one by
 * one, and every other purchase goes to BillingManager.verifyPurchases. launchPaywallOrDashboard
 * picks the next screen the same way, and every update ends with one analytics event.
 */
package app.billing2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.app.ai.novel.R;
import com.billing.activity.OneTimePurchaseActivity;
import com.billing.activity.PaywallActivity;

import app.base.BaseActivity;

import app.registration.RegistrationPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.LogEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import app.billingcore.BillingConfig;
import y2.a0_2;
import y2.y_2;
import y2.v;
import app.billingcore.PurchaseUpdateListener;

import analytics.EventLogger;

import app.billing.BillingInitListener;
import app.billing.ConsumeResultHandler;
import app.billing.BillingManager;
import app.billing.PurchasesSyncCallback;

import model.UserInfo;

import app.support.ConsumeParams;

import app.tasks.TimeoutTask;

import app.net.GsonUtils;

/**
 * Subclasses inherit the billing setup in onCreate and the final purchase handlers; only
 * onPurchaseListReceived is left open to override.
 */
public abstract class BillingCallback extends BaseActivity implements PurchaseUpdateListener , PurchasesSyncCallback, callbacks.BillingCallback {

    /**
     * Does nothing with the received list; it is not final, so a subclass can override it.
     */
    @Override
    public void onPurchaseListReceived(String productType, ArrayList<Purchase> purchasesList) {

    }

    public final void launchPaywallOrDashboard(BillingResult billingResult, List<Purchase> purchaseList) {
        // Nothing is launched unless the code is 0, the OK code (onPurchasesUpdated logs it as
        // event_app_on_purchase_update_OK).
        if (billingResult.responseCode == 0) {
            Intent intent;
            if (getResources().getBoolean(R.bool.enable_one_time_purchase)) {
                // An empty list opens the one-time purchase screen, so only an existing
                // subscription-style purchase leads to the paywall.
                if (purchaseList.size() > 0) {
                    // Only the first product of the first purchase is checked; any other product
                    // id opens PaywallActivity.
                    if (purchaseList.get(0).getProducts().get(0).equals("50_plan") || purchaseList.get(0).getProducts().get(0).equals("100_plan") || purchaseList.get(0).getProducts().get(0).equals("200_plan"))
                        intent = new Intent(this, OneTimePurchaseActivity.class);
                    else
                        intent = new Intent(this, PaywallActivity.class);
                } else
                    intent = new Intent(this, OneTimePurchaseActivity.class);
            } else
                intent = new Intent(this, PaywallActivity.class);
            intent.putExtra("openDashboard", true);
            // These flags clear activities above the target if it is already in the stack and
            // allow the start from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // For code 0 with a null list, or an error code with a null list, no branch below sets
        // this, yet it is still logged at the end.
        String value = "";
        int i = billingResult.responseCode;
        if (i == 0 && purchases != null) {
            value = "event_app_on_purchase_update_OK";
       Toast.makeText(this, "Please restart app if its not get updated to enable your purchase.", Toast.LENGTH_LONG).show();
            // Reads index 0 of the list and of its products, so it needs at least one purchase
            // that has at least one product.
            if (purchases.get(0).getProducts().get(0).equals("50_plan") || purchases.get(0).getProducts().get(0).equals("100_plan") || purchases.get(0).getProducts().get(0).equals("200_plan")) {
                // One-time plans are acknowledged and consumed right here.
                BillingManager billingManager = BillingManager.getInstance();
                EventLogger.logEvent(0L, "", "", "event_app_billing_verify_cons_start");
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
                sharedPreferences.edit();
                // Loads the saved "user_details" JSON into the singleton manager before the
                // consume calls below.
                billingManager.userDetails = (UserInfo) GsonUtils.fromJson(UserInfo.class, sharedPreferences.getString("user_details", null));
                getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                // The presenter is built around this activity and the shared manager, so it
                // follows whichever activity received the latest update.
                billingManager.registrationPresenter = new RegistrationPresenter(this, billingManager);
                // Without a client, nothing is consumed and only a failure event is logged.
                if (billingManager.billingClient != null) {
                    for (Purchase purchase : purchases) {
                        // Only state 1 (PURCHASED in Play Billing) goes on. Pending and other
                        // states are logged with their number and skipped.
                        if (purchase.getPurchaseState() != 1) {
                            EventLogger.logEvent(0L, "" + purchase.getPurchaseState(), "", "event_app_billing_updating_cons_state");
                            continue;
                        }
                        if (purchase.isAcknowledged()) {
                            EventLogger.logEvent(0L, "", "", "event_app_billing_cons_already_acknowledged");
                            continue;
                        }
                        EventLogger.logEvent(0L, "", "", "event_app_billing_cons_acknowledged_start");
                        String purchaseToken = purchase.getPurchaseToken();
                        // A null token throws, which ends this callback. Later purchases are not
                        // consumed and the final event is not logged.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams(0);
                        consumeParams.purchaseToken = purchaseToken;
                        // Each consume gets its own handler, but each handler receives the whole
                        // purchase list.
                        ConsumeResultHandler resultHandler = new ConsumeResultHandler(billingManager, this, purchases);
                        BillingClient billingClient = billingManager.billingClient;
                        BillingResult consumeResult;
                        LogEvent logEvent;
                        // With no ready client, the handler is called at once with a0_2.l, so it
                        // still gets exactly one result.
                        if (!billingClient.isReady()) {
                            consumeResult = a0_2.l;
                            logEvent = y_2.a(2, 4, consumeResult);
                        } else {
                            // Schedules the consume with a 30000 ms timeout task. A non-null
                            // return means it was queued and the handler will be called later, so
                            // the loop moves on.
                            if (billingClient.executeAsync(new v(billingClient, consumeParams, resultHandler, 0), 30000L, new TimeoutTask(billingClient, resultHandler, consumeParams, 8, 0), billingClient.getHandler()) != null) {
                                continue;
                            }
                            // If the task could not be scheduled, the client's connection state is
                            // used as the result.
                            consumeResult = billingClient.getConnectionStateResult();
                            logEvent = y_2.a(25, 4, consumeResult);
                        }
                        // Logs first, then hands the immediate result to the same handler an async
                        // consume would have used.
                        billingClient.log(logEvent);
                        resultHandler.onResult(consumeResult);
                    }
                } else {
                    EventLogger.logEvent(0L, "", "billing_client_null", "event_app_billing_verify_cons_failed");
                }
            }
            else
                BillingManager.getInstance().verifyPurchases(this, purchases);
        } else if (i == 1) {
            value = "event_app_on_purchase_update_USER_CANCELED";
        } else if (i == 7) {
            value = "event_app_on_purchase_update_ITEM_ALREADY_OWNED";
        } else {
            // These error codes get a name only when a list is present. For example, -1 with a
            // null list logs the unchanged value.
            if (i == -3 && purchases != null)
                value = "event_app_on_purchase_update_SERVICE_TIMEOUT";
            else if (i == -2 && purchases != null)
                value = "event_app_on_purchase_update_FEATURE_NOT_SUPPORTED";
            else if (i == -1 && purchases != null)
                value = "event_app_on_purchase_update_SERVICE_DISCONNECTED";
            else if (i == 2 && purchases != null)
                value = "event_app_on_purchase_update_SERVICE_UNAVAILABLE";
            else if (i == 3 && purchases != null)
                value = "event_app_on_purchase_update_BILLING_UNAVAILABLE";
            else if (i == 4 && purchases != null)
                value = "event_app_on_purchase_update_ITEM_UNAVAILABLE";
            else if (i == 5 && purchases != null)
                value = "event_app_on_purchase_update_DEVELOPER_ERROR";
            else if (i == 6 && purchases != null)
                value = "event_app_on_purchase_update_ERROR";
            else if (i == 8 && purchases != null)
                value = "event_app_on_purchase_update_ITEM_NOT_OWNED";
        }
        EventLogger.logEvent(0L, "", "", value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base activity must be set up before the package manager and resources are used.
        super.onCreate(savedInstanceState);
        // Makes sure the billing manager instance exists.
        BillingManager.getInstance();
        boolean isEnableBilling = true;
        ArrayList<String> googleInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        ArrayList<String> huaweiInstallers = new ArrayList<>(Arrays.asList("com.huawei.appmarket"));
        // Sideloaded installs report no installer, so they match neither list and billing then
        // depends only on premium_available.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        String installedStore;
        if (googleInstallers.contains(installerPackageName)) {
            Log.d("a", "installer is google");
            installedStore = "google play store";
        } else if (huaweiInstallers.contains(installerPackageName)) {
            Log.d("a", "installer is huawei");
            installedStore = "huawei app store";
        } else {
            installedStore = null;
        }
        // Billing stays off for installs from the Huawei store.
        if (installedStore != null && installedStore.equalsIgnoreCase("huawei app store")) {
            EventLogger.logEvent(0L, "", "huawei app store", "event_app_billing_enabled_failed");
            isEnableBilling = false;
        } else {
            // This is logged before premium_available is read, so it appears even when that flag
            // leaves billing off.
            EventLogger.logEvent(0L, "", "", "event_app_billing_enabled_successfully");
            isEnableBilling = getResources().getBoolean(R.bool.premium_available);
        }
        if (isEnableBilling) {
            BillingManager billingManager = BillingManager.getInstance();
            // BillingManager is shared across activities, so a client that is already connected is
            // reused instead of being replaced.
            if (billingManager.isReady()) {
                EventLogger.logEvent(0L, "", "", "event_app_billing_already_initialized");
            } else {
                EventLogger.logEvent(0L, "", "", "event_app_billing_initialize_start");
                BillingConfig billingConfig = new BillingConfig(true, false);
                // The config's one-time-product flag must be set, or creation stops here with an
                // exception.
                if (!billingConfig.oneTimeProductsSupported) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                // Passes this activity twice. It implements PurchaseUpdateListener, so purchase
                // updates come back to onPurchasesUpdated above.
                billingManager.billingClient = new BillingClient(billingConfig, this, this);
                EventLogger.logEvent(0L, "", "", "event_app_connection_starting");
                // The outcome of the connection attempt goes to BillingInitListener, which holds
                // the manager and this activity.
                billingManager.billingClient.startConnection(new BillingInitListener(billingManager, this, this));
            }
        }
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit();

    }
}
