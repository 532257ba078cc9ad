/*
 * Receives VideoAds results: onVideoShow on display, onVideoView with codes.
 */
package com.dalrilio.ads;

public abstract class VideoAdsListener {

    public abstract void onVideoView(int result);
    public abstract void onVideoShow();
}
