// Stands in for Google Play Billing's internal request: run by BillingClient.executeAsync, it answers one
// request from the PlayStore stand-in and hands the result to the request's listener (mode 0 consume,
// 1 product details, 5 acknowledge).
package y2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.concurrent.Callable;

import ads.internal.hv;
import app.support.ConsumeParams;

public final class v implements Callable {
    public final Object params;
    public final Object listener;
    public final int mode;

    public v(BillingClient client, Object params, Object listener, int mode) {
        this.params = params;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public Object call() {
        // Product details always report OK here; the real client can answer with an error.
        if (mode == 1) {
            ((ProductDetailsResponseListener) listener).onProductDetailsResponse(a0_2.OK,
                    PlayStore.productDetails(((s_2) params).a));
        } else if (mode == 5) {
            ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(PlayStore.acknowledge(((hv) params).a));
        } else {
            String token = ((ConsumeParams) params).purchaseToken;
            ((ConsumeResponseListener) listener).onConsumeResponse(PlayStore.consume(token), token);
        }
        return null;
    }
}
