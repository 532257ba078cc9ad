/*
 * Runs one AdMob rewarded video through a cycle of load, show and discard, reporting each result
 * to a caller's listener. The singleton shares the Activity, the loaded ad, a three-state load
 * flag and a watched flag across all callbacks. LoadVideoAD starts a load on the UI thread, and
 * the load callbacks set the flag to done or back to default. Play checks the network and hands
 * off to PlayAdMob, which either reports NO_ADS or shows the ad with the shared callback. After
 * dismissal or a failed show, the ad is dropped and a new load starts. onCreate must run first
 * because every path uses the stored Activity.
 */
package com.dalrilio.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.lanralor.Assist.FB;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.vallenix.Framework.NetworkStatus;

public class VideoAds {

    private static final String TAG = "DalriLio VideoAds";

    /**
     * Gates only the logs wrapped in it; several Log.d calls run whatever its value.
     */
    public static boolean m_b로그 = false;
    /**
     * The ad unit id passed to RewardedAd.load and added to each paid event; it must be set before
     * onCreate starts the first load.
     */
    public static String 애드몹키;

    private static VideoAds m_instance;

    Activity m_Activity;
    RewardedAd m_rewardedAd;
    /**
     * Holds one of the DF_VIDEO_LOAD_* values and blocks a new load while it is not default.
     */
    int m_iAdmobLoadFlag = 0;
    /**
     * Listener for the current Play; it is set to null after an onVideoView result, so later
     * callbacks do not report to it again.
     */
    VideoAdsListener m_VideoAdsListener;
    /**
     * Set by the reward callback and read, then reset, when the ad closes.
     */
    boolean m_bAdMobFullyWatched = false;

    public static final int DF_VIDEO_LOAD_DEFAULT = 0;
    public static final int DF_VIDEO_LOAD_REQUEST = 1;
    public static final int DF_VIDEO_LOAD_DONE = 2;

    /**
     * Result codes passed to VideoAdsListener.onVideoView.
     */
    public static final int NETWORK_ERROR = -1;
    public static final int NO_ADS = 0;
    public static final int COMPLETED = 1;
    public static final int SKIPPED = 2;

    private VideoAds() {
    }

    public static VideoAds GetInstance() {
        if (m_instance == null) {
            m_instance = new VideoAds();
        }
        return m_instance;
    }

    /**
     * Stores the Activity, clears any ad, and starts the first load.
     */
    public void onCreate(Activity activity) {
        onCreateCommon(activity);
    }

    private void onCreateCommon(Activity activity) {

        m_Activity = activity;

        m_rewardedAd = null;

        LoadVideoAD();
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void LoadVideoAD() {

        // Stops a second request while one is in flight or an ad is already loaded.
        if (m_iAdmobLoadFlag != DF_VIDEO_LOAD_DEFAULT) {

            if (m_b로그)
                Log.d(TAG, "로드된 광고 혹은 request 진행중");

            return;
        }

        // When offline nothing is requested and the flag stays default, so the next call to
        // PlayAdMob or a close of the ad can try again.
        if (false == NetworkStatus.isConnected(m_Activity))
            return;

        if (m_rewardedAd == null) {
            m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    m_iAdmobLoadFlag = DF_VIDEO_LOAD_REQUEST;

                    final AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedAd.load(m_Activity, 애드몹키, adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            super.onAdLoaded(rewardedAd);

                            if (m_b로그)
                                Log.d(TAG, "AdMob onRewardedAdLoaded");

                            // From here isLoadedVideo returns true and PlayAdMob can show the ad.
                            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DONE;
                            m_rewardedAd = rewardedAd;
                            m_rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {

                                    Bundle params = new Bundle();
                                    // AdMob gives the value in micros of the currency.
                                    params.putLong("valuemicros", adValue.getValueMicros());
                                    params.putString("currency", adValue.getCurrencyCode());
                                    params.putInt("precision", adValue.getPrecisionType());
                                    params.putString("adunitid", 애드몹키);
                                    // The network is read from the mediation adapter class name of
                                    // the loaded response.
                                    params.putString("network", rewardedAd.getResponseInfo().getMediationAdapterClassName());
                                    FB.GetInstance().fbEvent("paid_ad_impression", params);

                                    // Send ad revenue to Adjust
                                    AdapterResponseInfo loadedAdapterResponseInfo = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
                                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk"); // 광고 플랫폼의 이름 (필수)
                                    // Converts micros to whole currency units, e.g. 2500 micros /
                                    // 1000000 = 0.0025.
                                    adRevenue.setRevenue((double)adValue.getValueMicros()/1000000, adValue.getCurrencyCode());
                                    adRevenue.setAdRevenueNetwork(loadedAdapterResponseInfo.getAdSourceName());        // 광고 네트워크
                                    Adjust.trackAdRevenue(adRevenue);
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                            int errorCode = loadAdError.getCode(); // Error code (e.g., ERROR_CODE_INTERNAL_ERROR)
                            String errorDomain = loadAdError.getDomain(); // Error domain (e.g., com.google.android.gms.ads)
                            String errorMessage = loadAdError.getMessage(); // Error message
                            ResponseInfo responseInfo = loadAdError.getResponseInfo(); // Includes mediation info (may be null for early errors)
                            Throwable cause = loadAdError.getCause(); // Underlying cause (if any)

                            if (m_b로그)
                                Log.d(TAG, "AdMob onRewardedAdFailedToLoad:" + loadAdError.toString());

                            // 로드 자체는 실패했어도 던져버린다.
                            m_rewardedAd = null;
                            // Back to default so the next LoadVideoAD can retry; this callback
                            // does not retry by itself.
                            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
                        }
                    });
                }
            });
        }
    }

    /**
     * True only between onAdLoaded and the close or failed show of that ad.
     */
    public boolean isLoadedVideo() {
        return (m_iAdmobLoadFlag == DF_VIDEO_LOAD_DONE);
    }

    /**
     * Keeps the listener for the callbacks; with no network it reports NETWORK_ERROR at once and
     * never reaches PlayAdMob.
     */
    public void Play(VideoAdsListener listener) {

        m_VideoAdsListener = listener;

        // 네트워크가 불안정하다..
        if (false == NetworkStatus.isConnected(m_Activity)) {

            if (m_VideoAdsListener != null) {
                m_VideoAdsListener.onVideoView(NETWORK_ERROR);
                m_VideoAdsListener = null;
            }
            return;
        }

        PlayAdMob();
    }

    /**
     * One callback object shared by every shown ad; it reads the listener and flags that Play and
     * the reward listener set.
     */
    private final FullScreenContentCallback adCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();

            if (m_VideoAdsListener != null)
                m_VideoAdsListener.onVideoShow();

            Log.d(TAG, "Ad was shown.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();

            if (m_b로그)
                Log.d(TAG, "reward onAdDismissedFullScreenContent");

            if (m_VideoAdsListener != null) {

                // COMPLETED only if onUserEarnedReward ran before the close; closing early gives
                // SKIPPED.
                if (m_bAdMobFullyWatched)
                    m_VideoAdsListener.onVideoView(COMPLETED);
                else
                    m_VideoAdsListener.onVideoView(SKIPPED);

                m_VideoAdsListener = null;
            }

            // 광고는 일회용이므로 Dismiss 시 버려준다
            m_rewardedAd = null;
            m_bAdMobFullyWatched = false;
            // The flag must be default before LoadVideoAD, or its guard would return because the
            // flag was still done.
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;

            // 다시 광고 로딩
            LoadVideoAD();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.d(TAG, "Ad failed to show.");

            // A failed show counts as SKIPPED for the caller, not NO_ADS.
            if (m_VideoAdsListener != null) {
                m_VideoAdsListener.onVideoView(SKIPPED);
                m_VideoAdsListener = null;
            }
            
            // 광고는 일회용이므로 Dismiss 시 버려준다
            m_rewardedAd = null;
            m_bAdMobFullyWatched = false;
            // Same reset as on close, so the next load is not blocked.
            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;

            // 다시 광고 로딩
            LoadVideoAD();
        }
    };

    /**
     * Can be called directly, but then the listener is whatever the last Play stored.
     */
    public void PlayAdMob() {

        // 어드몹 광고가 로드되어있지 않다.
        if (m_rewardedAd == null) {

            // 우선 다시 Load 요청을 건다. 한타임 쉬고 있다해도 같은 상황임을 감안한다
            LoadVideoAD();

            // 컬백 호출하고 버린다.
            if (m_VideoAdsListener != null) {
                // The caller gets NO_ADS at once and is not told when the load started above
                // finishes; it must call Play again.
                m_VideoAdsListener.onVideoView(NO_ADS);
                m_VideoAdsListener = null;
            }

            return;
        }

        // The ad is shown on the UI thread after the shared callback is attached.
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Set the callback for the ad
                m_rewardedAd.setFullScreenContentCallback(adCallback);

                // Show the ad
                m_rewardedAd.show(m_Activity, new OnUserEarnedRewardListener() {

                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {

                        Log.d(TAG, "The user earned the reward.");

                        if (m_b로그)
                            Log.d(TAG, "AdMob onUserEarnedReward");

                        // 정상적으로 보상까지 받았다. 콜백 호출은 나중에 받은걸 처리한다.
                        m_bAdMobFullyWatched = true;
                    }
                });
            }
        });
    }
}
