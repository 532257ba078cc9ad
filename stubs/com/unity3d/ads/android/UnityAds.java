// Stand-in for com.unity3d.ads.android.UnityAds (Unity Ads 1.x, used only by
// com/vallenix/ads/AdUnity.java). init() fetches at once (onFetchCompleted on the main looper);
// show() reports show, video started, video completed (not skipped) and hide on the main looper.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener sListener;
    private static Activity sActivity;
    private static String sZone;
    private static boolean sFetched;
    private static boolean sShowing;
    private static boolean sDebugMode;
    private static boolean sTestMode;

    private UnityAds() {
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        sActivity = activity;
        sListener = listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                sFetched = true;
                sListener.onFetchCompleted();
            }
        });
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void setTestMode(boolean testMode) {
        sTestMode = testMode;
    }

    public static void changeActivity(Activity activity) {
        sActivity = activity;
    }

    public static boolean setZone(String zoneId) {
        sZone = zoneId;
        return true;
    }

    public static boolean canShow() {
        return sFetched && !sShowing;
    }

    public static boolean canShowAds() {
        return sFetched;
    }

    public static boolean show() {
        if (!canShow()) {
            return false;
        }
        sShowing = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                sListener.onShow();
                sListener.onVideoStarted();
                sListener.onVideoCompleted("reward", false);
                sShowing = false;
                sListener.onHide();
            }
        });
        return true;
    }
}
