// Stands in for the User Messaging Platform's component holder: the consent information and the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class zzc {
    private final Context context;

    private zzc(Context context) {
        this.context = context;
    }

    public static zzc a(Context context) {
        return new zzc(context);
    }

    public ConsentInformation b() {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    public zzbq c() {
        return new zzbq();
    }
}
