// Stand-in for part of the Google Mobile Ads SDK.
package client;

import android.os.Parcel;
import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class AdSizeInfo extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
