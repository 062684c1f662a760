// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper extends ParcelUtils {
    public static final ClassLoader classLoader = CLASS_LOADER;

    public static Parcelable readTyped(Parcel data, Parcelable.Creator creator) {
        return readParcelable(data, creator);
    }

    public static void finishReading(Parcel data) {
        checkNoData(data);
    }

    public static void enforceNoDataAvail(Parcel data) {
        checkNoData(data);
    }

    public static void writeTyped(Parcel reply, Parcelable value) {
        writeReplyParcelable(reply, value);
    }

    public static void writeStrongInterface(Parcel reply, IInterface value) {
        writeInterface(reply, value);
    }
}
