// Stand-in for Google Mobile Ads' RewardedVideoAdListener.
// Short names: j() video started, S() ad opened, R() user left the app, O() ad closed,
// W() ad loaded, k() video completed.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void j();

    void S();

    void R();

    void O();

    void W();

    void k();
}
