// Stands in for play-services' Status: a status code written to parcels.
package api;

import android.os.Parcel;

public class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
    }
}
