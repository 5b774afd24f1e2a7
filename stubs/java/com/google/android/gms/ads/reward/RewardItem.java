// Stand-in for Google Mobile Ads' RewardItem.
// Short names: p() is the reward type, X() the reward amount.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String p();

    int X();
}
