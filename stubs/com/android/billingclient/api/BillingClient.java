// Stands in for Google Play Billing's BillingClient: connects to the PlayStore stand-in, runs each request
// on the main thread's handler with a timeout, and opens billing flows that only a test can complete
// (PlayStore.purchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.billingcore.BillingConfig;
import app.billingcore.PurchaseUpdateListener;
import app.common.LogEvent;
import y2.a0_2;

public final class BillingClient {
    public final PurchaseUpdateListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean connected;
    // Whether this client can acknowledge purchases (l) and query product details (q).
    public boolean l = true;
    public boolean q = true;

    public BillingClient(BillingConfig config, Context context, PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return connected;
    }

    /**
     * Nothing in this stub ever drops the connection, so onBillingServiceDisconnected is never
     * called, unlike Play Billing, which calls it when the store service goes away.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            connected = PlayStore.available;
            stateListener.onBillingSetupFinished(connected ? a0_2.OK : a0_2.BILLING_UNAVAILABLE);
        });
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        handler.post(() -> {
            if (connected) responseListener.onQueryPurchasesResponse(a0_2.OK, PlayStore.purchases(productType));
            else responseListener.onQueryPurchasesResponse(a0_2.l, new ArrayList<>());
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return connected ? PlayStore.openFlow(this, params) : a0_2.l;
    }

    // The request runs on the handler, and what its listener throws is thrown there; a request that hasn't run
    // when the timeout ends is cancelled and onTimeout runs.
    public Future executeAsync(Callable request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(request);
        handler.post(() -> {
            task.run();
            try {
                if (!task.isCancelled()) task.get();
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        handler.postDelayed(() -> {
            if (task.cancel(false)) onTimeout.run();
        }, timeoutMillis);
        return task;
    }

    public Handler getHandler() {
        return handler;
    }

    // What a request that could not be scheduled ends with.
    public BillingResult getConnectionStateResult() {
        return connected ? a0_2.ERROR : a0_2.l;
    }

    public void log(LogEvent event) {
        Log.d("BillingClient", event.toString());
    }
}
