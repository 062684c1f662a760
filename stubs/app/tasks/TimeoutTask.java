// Stands in for Google Play Billing's internal consume timeout: tells the consume listener that the store
// did not answer in time.
package app.tasks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;

import app.billingcore.BillingLogFactory;
import app.billingcore.BillingResults;
import app.support.ConsumeParams;

public final class TimeoutTask implements Runnable {
    public final BillingClient client;
    public final ConsumeResponseListener listener;
    public final ConsumeParams params;

    public TimeoutTask(BillingClient client, ConsumeResponseListener listener, ConsumeParams params, int call, int mode) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        client.log(BillingLogFactory.create(24, 4, BillingResults.SERVICE_TIMEOUT));
        listener.onConsumeResponse(BillingResults.SERVICE_TIMEOUT, params.purchaseToken);
    }
}
