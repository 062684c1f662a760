// Stand-in for part of the Google Mobile Ads SDK.
package client;

import android.os.Parcelable;

public interface AdRequestInfo extends Parcelable {
}
