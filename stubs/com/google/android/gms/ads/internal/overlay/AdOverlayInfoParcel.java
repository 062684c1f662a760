// Stands in for Google Mobile Ads' overlay info parcel.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public class AdOverlayInfoParcel implements Parcelable {
    public k4.c_2 a;
    public j4.a_2 b;
    public Object c;
    public AdWebView d;
    public Object i;
    public int k;
    public VersionInfoParcel m;
    public ads.internal.ba0 y;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(k);
    }
}
