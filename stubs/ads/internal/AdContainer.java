// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.content.Context;

public interface AdContainer {
    Context getContext();
}
