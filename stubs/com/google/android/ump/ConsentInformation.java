// Stands in for Google's User Messaging Platform ConsentInformation. There is no consent server here, so the
// status starts NOT_REQUIRED, as for a user outside the regions that need a consent form.
package com.google.android.ump;

public final class ConsentInformation {
    public static final int NOT_REQUIRED = 1;
    public static final int OBTAINED = 3;

    public int consentStatus = NOT_REQUIRED;

    public boolean canRequestAds() {
        return consentStatus == NOT_REQUIRED || consentStatus == OBTAINED;
    }
}
