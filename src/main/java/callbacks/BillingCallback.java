package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * What BillingManager reports back to the billing screen that asked: the products a query found,
 * the purchases received, and the result of a finished purchase once the plan is loaded.
 */
public interface BillingCallback {
    /**
     * Products found for one product type; only screens that fetch plans use them.
     */
    default void onProductsFetched(String type, ArrayList list) {
    }

    /**
     * productType says which product type the purchases belong to.
     */
    void onPurchaseListReceived(String productType, ArrayList<Purchase> purchasesList);

    /**
     * Reached after an acknowledgement succeeds, and through the manager once the plan is loaded
     * after consuming.
     */
    void launchPaywallOrDashboard(BillingResult billingResult, List<Purchase> purchaseList);
}
