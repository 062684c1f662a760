package consent;

import com.android.billingclient.api.BillingResult;

/**
 * Told when the consent step ends, with its error or null.
 */
public interface AdsInitListener {
    /**
     * billingResult is null when consent ended without an error.
     */
    void onConsentUpdated(BillingResult billingResult);
}
