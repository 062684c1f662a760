// Stands in for Google Play Billing's PurchasesUpdatedListener: hears the purchases a billing flow ends with.
package app.billingcore;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
