// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public interface RewardEventListener {
    void onRewardedFailure(int code);

    void setRewardListener(RewardCallback callback);
}
