// Stand-in for part of the Google Mobile Ads SDK.
package client;

import android.os.IInterface;

public interface ImageAdImageApi extends IInterface {
}
