// Stand-in for com.unity3d.ads.android.IUnityAdsListener (Unity Ads 1.x, used only by
// com/vallenix/ads/AdUnity.java).
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onHide();
    void onShow();
    void onVideoStarted();
    void onVideoCompleted(String rewardItemKey, boolean skipped);
    void onFetchCompleted();
    void onFetchFailed();
}
