// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.IInterface;

public interface ResponseCallback extends IInterface {
}
