// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.view.View;

public interface ViewListener {
    void onViewEvent(View view);
}
