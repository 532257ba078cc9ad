// Part of the Google Mobile Ads stand-in (no real class of this name): what the stand-in rewarded
// and interstitial ads share. Loading succeeds at once, with the load callback posted on the main
// looper. Showing reports, each posted in order on the main looper: shown, a paid impression of
// value 0, the reward (rewarded ads only) and dismissed. An ad shows once; a second show reports
// a failure to show.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String DOMAIN = "com.google.android.gms.ads";

    private final ResponseInfo mResponseInfo =
            new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", new AdapterResponseInfo("AdMob Network"));
    private FullScreenContentCallback mFullScreenContentCallback;
    private OnPaidEventListener mOnPaidEventListener;
    private boolean mShown;

    public ResponseInfo getResponseInfo() {
        return mResponseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mFullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        mOnPaidEventListener = listener;
    }

    /** Runs the show sequence; onShown runs between the paid impression and the dismissal. */
    protected void showSequence(final Runnable onShown) {
        if (mShown) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (mFullScreenContentCallback != null) {
                        mFullScreenContentCallback.onAdFailedToShowFullScreenContent(
                                new AdError(1, "The ad has already been shown.", DOMAIN));
                    }
                }
            });
            return;
        }
        mShown = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mFullScreenContentCallback != null) {
                    mFullScreenContentCallback.onAdShowedFullScreenContent();
                }
            }
        });
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mOnPaidEventListener != null) {
                    mOnPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_UNKNOWN, "USD", 0));
                }
            }
        });
        if (onShown != null) {
            MAIN.post(onShown);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mFullScreenContentCallback != null) {
                    mFullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
