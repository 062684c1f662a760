// Stands in for Google Play Billing's internal request timeout: tells the request's listener that the store
// did not answer in time (mode 15 product details, 17 acknowledge).
package n;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

import y2.a0_2;
import y2.y_2;

public final class j_2 implements Runnable {
    public final BillingClient client;
    public final Object listener;
    public final int mode;

    public j_2(BillingClient client, Object listener, int mode) {
        this.client = client;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void run() {
        BillingResult result = a0_2.SERVICE_TIMEOUT;
        if (mode == 17) {
            client.log(y_2.a(24, 3, result));
            ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(result);
        } else {
            client.log(y_2.a(24, 7, result));
            ((ProductDetailsResponseListener) listener).onProductDetailsResponse(result, new ArrayList());
        }
    }
}
