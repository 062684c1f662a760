// Stands in for Google Play Billing's internal consume timeout: tells the consume listener that the store
// did not answer in time.
package app.tasks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;

import app.support.ConsumeParams;
import y2.a0_2;
import y2.y_2;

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
        client.log(y_2.a(24, 4, a0_2.SERVICE_TIMEOUT));
        listener.onConsumeResponse(a0_2.SERVICE_TIMEOUT, params.purchaseToken);
    }
}
