// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class TaggedCallback implements RemoteDispatcher {
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.target = target;
    }

    /** Hands the reward callback on to the listener. */
    @Override
    public void dispatchResult(Object listener) {
        ((RewardEventListener) listener).setRewardListener((RewardCallback) target);
    }
}
