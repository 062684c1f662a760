/*
 * Receives the queried product type and purchases after a successful purchase query.
 */
package app.billing;

import java.util.List;

public interface PurchasesSyncCallback {
    void onPurchasesSynced(String productType, List purchaseList);
}
