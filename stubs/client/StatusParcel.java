// Stand-in for part of the Google Mobile Ads SDK.
package client;

import android.os.Parcel;
import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class StatusParcel extends ParcelableBase {
    public int code;
    public String message;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, code);
        ParcelWriter.writeString(parcel, 2, message);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
