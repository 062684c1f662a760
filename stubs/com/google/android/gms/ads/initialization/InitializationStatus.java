// Stands in for the Google Mobile Ads SDK's InitializationStatus: the state of its mediation adapters, of which there are none here.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
