// Stands in for Google Mobile Ads' overlay info parcel.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public overlays.AdLauncherIntentInfo launchInfo;
    public listeners.AdClickListener clickListener;
    public Object c;
    public AdWebView webView;
    public Object i;
    public int overlayType;
    public VersionInfoParcel versionInfo;
    public ads.internal.OverlayEventCallback eventCallback;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only overlayType is parcelled here; the SDK parcel writes more fields.
        dest.writeInt(overlayType);
    }
}
