// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads): the reward a
// rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();
    int getAmount();
}
