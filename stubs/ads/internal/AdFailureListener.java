// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import request.AdError;

public interface AdFailureListener {
    void onAdFailedToLoad(AdError error);

    void onAdFailedToShow(AdError error);
}
