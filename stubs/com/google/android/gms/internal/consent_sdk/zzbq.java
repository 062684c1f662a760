// Stands in for the User Messaging Platform's consent form loader. There is no consent server here, so loading fails.
package com.google.android.gms.internal.consent_sdk;

import com.android.billingclient.api.BillingResult;

public final class zzbq {
    public void b(zzbg onLoaded, zzbh onFailed) {
        onFailed.onConsentFormLoadFailure(new BillingResult(2, "No consent form is available."));
    }
}
