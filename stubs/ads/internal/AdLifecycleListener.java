// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import request.AppEvent;

public interface AdLifecycleListener {
    void onAdLeftApplication();

    void onPaused();

    void onResumed();

    void onAppEvent(AppEvent event);
}
