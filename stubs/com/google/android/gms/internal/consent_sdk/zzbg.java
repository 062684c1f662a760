// Stands in for the User Messaging Platform's form-loaded listener, which would show the form over the activity.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.startup.AdsInitCallback;

public final class zzbg {
    public zzbg(Activity activity, AdsInitCallback callback) {
    }
}
