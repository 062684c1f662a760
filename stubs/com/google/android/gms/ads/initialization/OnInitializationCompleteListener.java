// Stands in for the Google Mobile Ads SDK's OnInitializationCompleteListener: told when SDK start-up has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
