// Stands in for play-services' Status: a status code written to parcels.
package api;

import android.os.Parcel;

/**
 * Only the code is written here; play-services' Status also parcels its message.
 */
public class Status {
    public int code;

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
    }
}
