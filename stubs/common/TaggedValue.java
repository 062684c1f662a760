// Stand-in for part of the Google Mobile Ads SDK.
package common;

import ads.internal.RemoteDispatcher;
import ads.internal.RewardEventListener;

public final class TaggedValue implements RemoteDispatcher {
    public final Object value;

    public TaggedValue(Object value) {
        this(value, 0);
    }

    public TaggedValue(Object value, int kind) {
        this.value = value;
    }

    /** Kind 8 carries a rewarded-ad failure code. */
    @Override
    public void dispatchResult(Object listener) {
        ((RewardEventListener) listener).onRewardedFailure((Integer) value);
    }
}
