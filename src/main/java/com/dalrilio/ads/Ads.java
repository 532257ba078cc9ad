package com.dalrilio.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Singleton around one AdMob interstitial. Set the keys (B.AdsSet) before onCreate. LoadAD
 * preloads an ad; ShowAD shows it, and the ad is dropped after each show attempt so the next
 * LoadAD can fetch another.
 */
public class Ads {

    private static final String TAG = "DalriLio Ads";

    public static String 애드몹_앱아이디;
    public static String 애드몹_전면광고키;
    /** Cauly and Pangle keys; kept for the mediation setup, not used by AdMob itself. */
    public static String 카울리_전면광고키;
    public static String 팽글_아이디;

    private static Ads m_instance;

    Activity m_Activity;
    InterstitialAd m_InterstitialAd;
    /** True while a load is in flight, so LoadAD does not start a second one. */
    boolean m_bLoading = false;
    AdsListener m_AdsListener;

    private Ads() {
    }

    public static Ads GetInstance() {
        if (m_instance == null) {
            m_instance = new Ads();
        }
        return m_instance;
    }

    public void onCreate(Activity activity) {
        m_Activity = activity;
        MobileAds.initialize(activity);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Starts a load unless an ad is already held or loading.
     */
    public void LoadAD() {
        if (m_InterstitialAd != null || m_bLoading)
            return;

        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_bLoading = true;
                InterstitialAd.load(m_Activity, 애드몹_전면광고키, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        m_bLoading = false;
                        m_InterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "AdMob interstitial failed to load:" + loadAdError);
                        m_bLoading = false;
                        m_InterstitialAd = null;
                    }
                });
            }
        });
    }

    private final FullScreenContentCallback adCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            if (m_AdsListener != null)
                m_AdsListener.onShowAds();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Closed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d(TAG, "AdMob interstitial failed to show:" + adError);
            Closed();
        }
    };

    private void Closed() {
        if (m_AdsListener != null) {
            AdsListener listener = m_AdsListener;
            m_AdsListener = null;
            listener.onClosed();
        }
    }

    /**
     * Shows the loaded interstitial. The listener hears onShowAds, then onClosed when it is
     * dismissed; with no ad loaded it hears onClosed at once and a new load starts.
     */
    public void ShowAD(AdsListener listener) {
        m_AdsListener = listener;

        if (m_InterstitialAd == null) {
            LoadAD();
            Closed();
            return;
        }

        final InterstitialAd ad = m_InterstitialAd;
        // 광고는 일회용이므로 보여줄 때 버린다
        m_InterstitialAd = null;
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.setFullScreenContentCallback(adCallback);
                ad.show(m_Activity);
            }
        });
    }
}
