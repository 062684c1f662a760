/*
 * Wraps a Play Billing client behind one shared instance that fetches a fixed set of subscription
 * products, syncs the user's existing purchases and acknowledges completed ones.
 * BillingInitListener sets premiumAvailable once the client connects, then calls
 * querySubscriptions and syncPurchases. syncPurchases hands its results to PurchaseSyncListener,
 * which may call back into verifyPurchases. Each request reports through a listener, either later
 * from the scheduled task or at once with an error result when it cannot be scheduled.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.app.ai.novel.R;

import ads.internal.hv;

import app.registration.DeviceRepository;
import app.registration.RegistrationPresenter;
import app.registration.DeviceInfoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import n.j_2;

import n5.n3_2;
import n5.o3_2;

import o5.s_2;

import y2.a0_2;
import y2.r_2;
import y2.v;
import y2.y_2;

import callbacks.BillingCallback;

import model.AiConfig;
import model.UserInfo;

import analytics.EventLogger;

public final class BillingManager implements DeviceInfoListener, DeviceRepository {
    /**
     * Lazily created by getInstance and shared by every caller afterwards.
     */
    public static BillingManager instance = null;
    /**
     * Set by BillingInitListener from the connection outcome; isReady requires it alongside a
     * ready client.
     */
    public boolean premiumAvailable = false;
    public List purchaseList;
    public List pendingPurchases;
    public List productIds;
    public List subscriptionIds;
    public BillingClient billingClient;
    public RegistrationPresenter registrationPresenter;
    public BillingCallback callback;
    public BillingResult billingResult;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public UserInfo userDetails = null;

    @Override
    public final void onDeviceInfo(final UserInfo userInfo) { }


    /**
     * Forwards the stored billingResult and pendingPurchases to callback, so callback must be set
     * before a plan arrives or this throws NullPointerException.
     */
    @Override
    public final void onPlanLoaded(final AiConfig entity) {
        callback.launchPaywallOrDashboard(billingResult, pendingPurchases);
    }

    /**
     * Walks purchases in order: those not in state 1 are only logged, those flagged acknowledged
     * are skipped, and the rest are acknowledged one by one. A purchase whose data lacks the
     * acknowledged key counts as already acknowledged, because optBoolean defaults to true.
     */
    public final void verifyPurchases(final BillingCallback billingCallback,
                                      final List<Purchase> purchases) {
        EventLogger.logEvent(0L, "", "",
                "event_app_billing_verify_purchase_start");
        if (this.billingClient != null) {
            for (final Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != 1) {
                    EventLogger.logEvent(0L, "" + purchase.getPurchaseState(), "",
                            "event_app_billing_updating_purchase_state");
                } else {
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        EventLogger.logEvent(0L, "", "",
                                "event_app_billing_purchase_already_acknowledged");
                    } else {
                        EventLogger.logEvent(0L, "", "",
                                "event_app_billing_purchase_acknowledged_start");

                        final String token = purchase.getPurchaseToken();
                        // A null token throws out of the loop, so later purchases in the list are
                        // not processed.
                        if (token == null) throw new IllegalArgumentException("Purchase token must be set");
                        final hv acknowledgeParams = new hv();
                        acknowledgeParams.a = token;

                        final PurchaseAcknowledgeListener acknowledgeListener =
                                new PurchaseAcknowledgeListener(this, billingCallback, purchases);

                        // Acknowledge the purchase; on failure the listener gets the error result directly.
                        BillingClient client = this.billingClient;
                        final BillingResult result;
                        final int code;
                        // Each failure branch pairs a prebuilt error result with a code for the
                        // client log below, and the listener is then called directly with that
                        // result.
                        if (!client.isReady()) {
                            result = a0_2.l;
                            code = 2;
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            s_2.f("BillingClient", "Please provide a valid purchase token.");
                            result = a0_2.i;
                            code = 26;
                        } else {
                            if (!client.l) {
                                result = a0_2.b;
                                code = 27;
                            } else {
                                Callable callable = new v(client, acknowledgeParams, acknowledgeListener, 5);
                                final j_2 timeoutRunnable = new j_2(client, acknowledgeListener, 17);
                                final Handler handler = client.getHandler();
                                Future future = client.executeAsync(callable, 30000L, timeoutRunnable, handler);
                                // A non-null future means the acknowledgement was scheduled;
                                // continue skips the direct listener call, leaving the response to
                                // the scheduled task or the timeout runnable.
                                if (future != null) {
                                    continue;
                                } else {
                                    // No future came back, so the current connection-state result
                                    // is reported instead.
                                    result = client.getConnectionStateResult();
                                    code = 25;
                                }
                            }
                        }
                        client.log(y_2.a(code, 3, result));
                        acknowledgeListener.onAcknowledgePurchaseResponse(result);
                    }
                }
            }
        } else {
            EventLogger.logEvent(0L, "", "billing_client_null",
                    "event_app_billing_verify_purchase_failed");
        }
    }

    /**
     * True only when a client exists, setup succeeded and the client itself reports ready; a
     * disconnect clears the middle condition.
     */
    public final boolean isReady() {
        return this.billingClient != null && this.premiumAvailable && this.billingClient.isReady();
    }

    /**
     * Builds one product entry per fixed id, all using productType, and asks the client for their
     * details. ProductDetailsListener receives the answer from the scheduled task, or directly
     * with an empty list on failure. A false premium_available flag stops everything before any
     * request.
     */
    public final void querySubscriptions(final Activity activity,
                                         final BillingCallback billingCallback,
                                         final String productType) {
        if (!activity.getResources().getBoolean(R.bool.premium_available)) {
            EventLogger.logEvent(0L, "while querying products", "",
                    "event_app_billing_premium_not_available");
            return;
        }
        EventLogger.logEvent(0L, "", "",
                "event_app_billing_premium_available");

        final List productList = new ArrayList();
        final Iterator productIdIterator =
                Arrays.asList("weekly_subscription", "monthly_subscription", "sixmonths_subscription", "annual_subscription", "lifetime_subscription").iterator();

        while (productIdIterator.hasNext()) {
            final String productId = (String) productIdIterator.next();

            final o3_2 productBuilder = new o3_2((n3_2) null);
            productBuilder.b = productId;
            productBuilder.c = productType;

            // Since every entry shares productType, a "first_party" type throws on the first id.
            if("first_party".equals(productType)) throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");

            if((String) productBuilder.b == null)
                throw new IllegalArgumentException("Product id must be provided.");

            if((String) productBuilder.c == null)
                throw new IllegalArgumentException("Product type must be provided.");

            productList.add(new r_2(productBuilder));
        }

        final m.h_2 paramsBuilder = new m.h_2((Object) null);

        if(productList.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty.");
        else {
            // Collects the b field of each entry except "play_pass_subs" ones; more than one
            // distinct value is rejected.
            Set productTypes = new HashSet();
            Iterator iterator = productList.iterator();

            // The outer loop never repeats, because its body always ends in return or an
            // exception.
            while(true) {
                while(iterator.hasNext()) {
                    r_2 product = (r_2)iterator.next();
                    if (!"play_pass_subs".equals(product.b))
                        productTypes.add(product.b);
                }

                if(productTypes.size() > 1) throw new IllegalArgumentException("All products should be of the same product type.");

                paramsBuilder.b = o5.f_2.o(productList);
                y2.s_2 queryParams = new y2.s_2(paramsBuilder);
                BillingClient client = this.billingClient;

                // With no client the request is dropped and the listener is never called.
                if (client != null) {
                    ProductDetailsListener productDetailsListener = new ProductDetailsListener(this, productType, billingCallback, 13);
                    ArrayList emptyProductDetails;
                    BillingResult result;
                    // Not ready, unsupported, or not scheduled all end in the listener call below
                    // with an empty details list; only a scheduled request returns early.
                    if (!client.isReady()) {
                        result = a0_2.l;
                        client.log(y_2.a(2, 7, result));
                        emptyProductDetails = new ArrayList();
                    } else if (!client.q) {
                        s_2.f("BillingClient", "Querying product details is not supported.");
                        result = a0_2.r;
                        client.log(y_2.a(20, 7, result));
                        emptyProductDetails = new ArrayList();
                    } else {
                        Future future = client.executeAsync(new v(client, queryParams, productDetailsListener, 1), 30000L, new j_2(client, productDetailsListener, 15), client.getHandler());
                        if (future != null) {
                            return;
                        }

                        result = client.getConnectionStateResult();
                        client.log(y_2.a(25, 7, result));
                        emptyProductDetails = new ArrayList();
                    }

                    productDetailsListener.onProductDetailsResponse(result, emptyProductDetails);
                }

                return;
            }
        }
    }

    /**
     * Asks the client for existing purchases of productType and hands them to
     * PurchaseSyncListener, which carries both callbacks and the type so it can verify and report
     * them. Nothing is queried when premium_available is false, and a missing client is only
     * logged.
     */
    public final void syncPurchases(final Activity activity,
                                    final String productType,
                                    final BillingCallback billingCallback,
                                    final PurchasesSyncCallback listener) {
        if (!activity.getResources().getBoolean(R.bool.premium_available)) {
            EventLogger.logEvent(0L, "while syncing purchases", "",
                    "event_app_billing_premium_not_available");
        } else {
            if (this.billingClient != null) {
                EventLogger.logEvent(0L, "", "",
                        "event_app_billing_sync_buy_start");
                final BillingClient client = this.billingClient;
                final PurchaseSyncListener syncListener =
                        new PurchaseSyncListener(this, billingCallback, listener, productType);
                client.queryPurchasesAsync(productType, syncListener);
            } else {
                EventLogger.logEvent(0L, "", "billing_client_null",
                        "event_app_billing_sync_buy_failed");
            }
        }
    }
}
