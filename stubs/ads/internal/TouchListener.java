// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.view.MotionEvent;

public interface TouchListener {
    void onMotionEvent(MotionEvent event);
}
