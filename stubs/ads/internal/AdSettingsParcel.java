// Stands in for the Google Mobile Ads SDK's settings parcel sent to its settings service (default settings).
package ads.internal;

public final class AdSettingsParcel {
}
