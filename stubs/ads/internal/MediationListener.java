// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import client.StatusParcel;

public interface MediationListener {
    void onStatusCode(int code);

    void onRewardBonus(RewardBonus bonus);

    void onAdClicked(String s);

    void onAdClosed(StatusParcel status);

    void onAdDismissed();

    void onAdExpired();

    void onAdFailed(int code, String s);

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded(StatusParcel status);

    void onAdLoadedOverlay();

    void onAdOpened();

    void onAdOpenedOverlay();

    void onAdReady();

    void onAdResponse(ResponseCallback callback);

    void onAdStarted();

    void onErrorCode(int code);

    void onEvent(String s, String s1);

    void onRewarded(RewardInfo reward, String s);

    void onVideoEnd();

    void onVideoStart();
}
