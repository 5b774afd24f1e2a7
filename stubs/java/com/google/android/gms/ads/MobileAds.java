// Stand-in for Google Mobile Ads' MobileAds entry point; no SDK and no network behind it.
// Short names: b(Context) prepares the rewarded-video service (nothing to prepare here),
// a(Context) returns the process-wide rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private static RewardedVideoAd rewardedVideoAd;

    private MobileAds() {
    }

    /**
     * Nothing to start: every ad here is served locally.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static void b(Context context) {
    }

    public static RewardedVideoAd a(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
