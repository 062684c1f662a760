// Stands in for the User Messaging Platform's form-failed listener: reports the error as the consent outcome.
package com.google.android.gms.internal.consent_sdk;

import app.startup.AdsInitCallback;
import com.android.billingclient.api.BillingResult;

public final class zzbh {
    private final AdsInitCallback callback;

    public zzbh(AdsInitCallback callback) {
        this.callback = callback;
    }

    public void onConsentFormLoadFailure(BillingResult error) {
        callback.onConsentUpdated(error);
    }
}
