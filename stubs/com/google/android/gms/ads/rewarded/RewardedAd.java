// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads, static-load
// API). load() succeeds at once (callback posted on the main looper); show() reports shown, paid
// impression, the earned reward and dismissed on the main looper (see FullScreenAd).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends FullScreenAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override public String getType() { return "reward"; }
        @Override public int getAmount() { return 1; }
    };

    private RewardedAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        showSequence(new Runnable() {
            @Override
            public void run() {
                listener.onUserEarnedReward(REWARD);
            }
        });
    }
}
