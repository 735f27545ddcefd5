// Stand-in for the HUAWEI Ads rewarded-video listener (an ad service, not rebuilt).
package com.huawei.hms.ads.reward;

public interface RewardAdListener {
    void onRewarded(Reward reward);

    void onRewardAdClosed();

    void onRewardAdFailedToLoad(int errorCode);

    void onRewardAdLeftApp();

    void onRewardAdLoaded();

    void onRewardAdOpened();

    void onRewardAdCompleted();

    void onRewardAdStarted();
}
