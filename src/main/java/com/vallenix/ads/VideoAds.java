/*
 * Singleton that keeps one AdMob rewarded ad preloaded and reports each play attempt to one
 * listener. m_iAdmobLoadFlag moves from DEFAULT to REQUEST, then to DONE or FAIL. Only DEFAULT or
 * FAIL let LoadVideoAD start a new request, and closing or a failed show resets it to DEFAULT and
 * reloads. 애드몹키 must be set and onCreate called before Play or LoadVideoAD, because both use the
 * stored Activity. When a FirebaseAnalytics instance is supplied, paid impressions are logged to
 * it.
 */
package com.vallenix.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class VideoAds {
    /**
     * These result codes go to VideoAdsListener.onVideoView. A listener receives exactly one of
     * them per Play call.
     */
    public static final int NETWORK_ERROR            = -1;
    public static final int NO_ADS                   = 0;
    public static final int COMPLETED                = 1;
    public static final int SKIPPED                  = 2;

    /**
     * These are load states. Only DEFAULT and FAIL allow a new request, so REQUEST and DONE both
     * block a duplicate load.
     */
    public static final int DF_VIDEO_LOAD_DEFAULT    = 0;
    public static final int DF_VIDEO_LOAD_REQUEST    = 1;
    public static final int DF_VIDEO_LOAD_FAIL       = 2;
    public static final int DF_VIDEO_LOAD_DONE       = 3;

    private static VideoAds m_instance = null;
    public static String 애드몹키;

    Activity m_Activity;
    FirebaseAnalytics m_FirebaseAnalytics;
    RewardedAd m_rewardedAd;

    /**
     * This flag is written inside the UI-thread runnable and the ad callbacks, and read by
     * isLoadedVideo.
     */
    int m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
    /**
     * This is set when the reward is earned, read when the ad closes to choose COMPLETED or
     * SKIPPED, then cleared.
     */
    boolean m_bAdMobFullyWatched;
    /**
     * The listener is held for one Play only and nulled after its result is sent, so a later
     * callback cannot report twice.
     */
    VideoAdsListener m_VideoAdsListener;


    private VideoAds() {
    }

    public static VideoAds GetInstance() {
        if (m_instance == null)
            m_instance = new VideoAds();
        return m_instance;
    }

    public void onCreate(Activity activity) {
        // Without analytics, the paid-event listener still runs but logs nothing.
        m_FirebaseAnalytics = null;
        onCreateCommon(activity);
    }

    public void onCreate(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        m_FirebaseAnalytics = firebaseAnalytics;
        onCreateCommon(activity);
    }

    private void onCreateCommon(Activity activity) {
        m_Activity = activity;

        m_rewardedAd = null;
        LoadVideoAD();
    }

    public void LoadVideoAD() {
        // When offline, this returns without touching the flag, so the next call can still
        // request.
        if (!NetworkStatus.isConnected(m_Activity))
            return;

        if (m_iAdmobLoadFlag == DF_VIDEO_LOAD_DEFAULT || m_iAdmobLoadFlag == DF_VIDEO_LOAD_FAIL) {
            m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    m_iAdmobLoadFlag = DF_VIDEO_LOAD_REQUEST;
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // Each request builds a new RewardedAd and replaces the previous reference.
                    m_rewardedAd = new RewardedAd(m_Activity, VideoAds.애드몹키);

                    m_rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(AdValue adValue) {
                            if (m_FirebaseAnalytics != null) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("valuemicros", adValue.getValueMicros());
                                bundle.putString("currency", adValue.getCurrencyCode());
                                bundle.putInt("precision", adValue.getPrecisionType());
                                bundle.putString("adunitid", VideoAds.애드몹키);
                                bundle.putString("network", m_rewardedAd.getResponseInfo().getMediationAdapterClassName());

                                m_FirebaseAnalytics.logEvent("paid_ad_impression", bundle);
                            }
                        }
                    });

                    RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                        @Override
                        public void onRewardedAdLoaded() {
                            Log.d("palways", "AdMob onRewardedAdLoaded");
                            m_iAdmobLoadFlag = DF_VIDEO_LOAD_DONE;
                        }

                        @Override
                        public void onRewardedAdFailedToLoad(LoadAdError adError) {
                            Log.d("palways", "AdMob onRewardedAdFailedToLoad:" + adError.toString());
                            m_iAdmobLoadFlag = DF_VIDEO_LOAD_FAIL;
                        }
                    };

                    m_rewardedAd.loadAd(builder.build(), adLoadCallback);
                }
            });
        }
    }

    /**
     * This is true only after onRewardedAdLoaded. It goes false again once the ad closes or fails
     * to show.
     */
    public boolean isLoadedVideo() {
        return (m_iAdmobLoadFlag == DF_VIDEO_LOAD_DONE);
    }

    public void Play(VideoAdsListener videoAdsListener) {
        m_VideoAdsListener = videoAdsListener;

        // The network error is reported on the calling thread. NO_ADS from PlayAdMob arrives later
        // on the UI thread.
        if (!NetworkStatus.isConnected(m_Activity)) {
            if (m_VideoAdsListener != null) {
                m_VideoAdsListener.onVideoView(NETWORK_ERROR);
                m_VideoAdsListener = null;
            }
            return;
        }
        PlayAdMob();
    }

    public void PlayAdMob() {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing depends on the ad's own isLoaded, not on m_iAdmobLoadFlag.
                if (m_rewardedAd != null && m_rewardedAd.isLoaded())
                    m_rewardedAd.show(m_Activity, adCallback);
                else {
                    // A reload is started before NO_ADS is reported. While a request is still
                    // pending (REQUEST), LoadVideoAD does nothing.
                    LoadVideoAD();

                    if (m_VideoAdsListener != null) {
                        m_VideoAdsListener.onVideoView(NO_ADS);
                        m_VideoAdsListener = null;
                    }
                }
            }
        });
    }

    private final RewardedAdCallback adCallback =
            new RewardedAdCallback() {

                @Override
                public void onRewardedAdOpened() {
                    Log.d("palways", "AdMob onRewardedAdOpened");
                }

                @Override
                public void onRewardedAdClosed() {
                    Log.d("palways", "AdMob onRewardedAdClosed");

                    if (m_VideoAdsListener != null) {
                        // A reward earned before the close means the video counts as COMPLETED; a
                        // close without one counts as SKIPPED.
                        if (m_bAdMobFullyWatched)
                            m_VideoAdsListener.onVideoView(COMPLETED);
                        else
                            m_VideoAdsListener.onVideoView(SKIPPED);
                        m_VideoAdsListener = null;
                    }
                    m_bAdMobFullyWatched = false;

                    // The flag is reset to DEFAULT because LoadVideoAD ignores the DONE state;
                    // without it no next ad would ever load.
                    m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
                    LoadVideoAD();
                }

                @Override
                public void onUserEarnedReward(RewardItem item) {
                    Log.d("palways", "AdMob onUserEarnedReward");
                    // This only records the reward. The result is delivered when the ad closes.
                    m_bAdMobFullyWatched = true;
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    Log.d("palways", "AdMob onRewardedAdFailedToShow");

                    if (m_VideoAdsListener != null) {
                        m_VideoAdsListener.onVideoView(NO_ADS);
                        m_VideoAdsListener = null;
                    }
                    m_bAdMobFullyWatched = false;

                    // The ad could not be shown, so reset to DEFAULT and fetch a new one.
                    m_iAdmobLoadFlag = DF_VIDEO_LOAD_DEFAULT;
                    LoadVideoAD();
                }
            };

    public void onPause() {
    }

    public void onResume() {
    }

}
