package com.vallenix.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Singleton around one full-screen (interstitial) ad. onCreate preloads one when m_b광고자동로드
 * is set; ShowFullAD shows a loaded ad and loads the next.
 */
public class Ads {

    /** Whether onCreate and each show load the next full-screen ad. */
    public static boolean m_b광고자동로드 = true;
    public static String 애드몹_전면광고키;

    private static Ads m_instance;

    Activity m_Activity;
    InterstitialAd m_InterstitialAd;
    boolean m_bLoading;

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
        if (m_b광고자동로드)
            LoadFullAD();
    }

    private void LoadFullAD() {
        if (m_Activity == null || m_InterstitialAd != null || m_bLoading)
            return;
        m_bLoading = true;
        InterstitialAd.load(m_Activity, 애드몹_전면광고키, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                m_bLoading = false;
                m_InterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                m_bLoading = false;
            }
        });
    }

    /** Shows the loaded full-screen ad, if any. */
    public void ShowFullAD() {
        if (m_InterstitialAd == null)
            return;
        final InterstitialAd ad = m_InterstitialAd;
        m_InterstitialAd = null;
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.show(m_Activity);
                if (m_b광고자동로드)
                    LoadFullAD();
            }
        });
    }
}
