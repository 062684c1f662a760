// Stands in for Google Mobile Ads' version info parcel.
package com.google.android.gms.ads.internal.overlay;

public class VersionInfoParcel {
    public boolean isClientJar;
}
