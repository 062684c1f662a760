/*
 * Immutable reward pair of a type string and an integer amount. It is built from JSON or directly,
 * compared by value, and written to a parcel under ids 2 and 3.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import objects.Equality;
import org.json.JSONArray;
import org.json.JSONException;
import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class RewardBonus extends ParcelableBase {
    public static final Parcelable.Creator<RewardBonus> CREATOR = new ParcelCreator(13);
    public final int rbAmount;
    public final String rbType;

    public RewardBonus(String rbType, int rbAmount) {
        this.rbType = rbType;
        this.rbAmount = rbAmount;
    }

    /**
     * Only the first object of the array is read and extra elements are ignored. A null or empty
     * array gives null, not an instance. Missing keys fall back to the opt defaults, so an object
     * without rb_amount yields amount 0. A first element that is not an object throws
     * JSONException.
     */
    public static RewardBonus fromJson(JSONArray array) throws JSONException {
        if (array == null || array.length() == 0) {
            return null;
        }
        return new RewardBonus(array.getJSONObject(0).optString("rb_type"), array.getJSONObject(0).optInt("rb_amount"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof RewardBonus)) {
            RewardBonus rewardBonus = (RewardBonus) obj;
            if (Equality.areEqual(this.rbType, rewardBonus.rbType) && Equality.areEqual(Integer.valueOf(this.rbAmount), Integer.valueOf(rewardBonus.rbAmount))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values that equals compares, so equal bonuses hash alike.
        return Arrays.hashCode(new Object[]{this.rbType, Integer.valueOf(this.rbAmount)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.rbType);
        ParcelWriter.writeInt(parcel, 3, this.rbAmount);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
