// Stand-in for part of the Google Mobile Ads SDK.
package wrapper;

import android.os.IInterface;

public interface Wrapped extends IInterface {
}
