// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.Parcel;
import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class SearchAdRequestInfo extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
