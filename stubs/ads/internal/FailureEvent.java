// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import request.AdError;

public final class FailureEvent implements RemoteDispatcher {
    public final int kind;
    public final AdError error;

    public FailureEvent(int kind, AdError error) {
        this.kind = kind;
        this.error = error;
    }

    /** Kind 1 is a failure to show, any other kind a failure to load. */
    @Override
    public void dispatchResult(Object listener) {
        if (kind == 1) {
            ((AdFailureListener) listener).onAdFailedToShow(error);
        } else {
            ((AdFailureListener) listener).onAdFailedToLoad(error);
        }
    }
}
