// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /** Reads a parcel that ParcelWriter wrote: kind 10 a LargeParcelTeleporter, kind 13 a RewardBonus. */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // SafeParcelReader.validateObjectHeader also checks that this header carries the
        // object-header field id and throws otherwise; this stub reads the size without that
        // check.
        int header = parcel.readInt();
        int end = size(parcel, header);
        end += parcel.dataPosition();
        SparseIntArray at = new SparseIntArray();
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int length = size(parcel, field);
            at.put(field & 0xFFFF, parcel.dataPosition());
            parcel.setDataPosition(parcel.dataPosition() + length);
        }
        Object result;
        switch (kind) {
            case 10:
                ParcelFileDescriptor descriptor = null;
                if (at.indexOfKey(2) >= 0) {
                    parcel.setDataPosition(at.get(2));
                    descriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
                }
                result = new LargeParcelTeleporter(descriptor);
                break;
            case 13:
                String type = null;
                int amount = 0;
                if (at.indexOfKey(2) >= 0) {
                    parcel.setDataPosition(at.get(2));
                    type = parcel.readString();
                }
                if (at.indexOfKey(3) >= 0) {
                    parcel.setDataPosition(at.get(3));
                    amount = parcel.readInt();
                }
                result = new RewardBonus(type, amount);
                break;
            default:
                throw new BadParcelableException("No reader for parcel kind " + kind);
        }
        // This stub jumps to the end whatever was read, while SafeParcelReader.ensureAtEnd throws
        // when the position is not exactly at the end.
        parcel.setDataPosition(end);
        return result;
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
