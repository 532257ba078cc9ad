package com.dalrilio.ads;

/**
 * Receives the outcome of Ads.ShowAD: onShowAds when the interstitial appears, onClosed when it
 * is dismissed or when nothing could be shown.
 */
public interface AdsListener {

    void onClosed();
    void onShowAds();
}
