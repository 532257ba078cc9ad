// Stand-in for com.jirbo.adcolony.AdColonyVideoAd (AdColony SDK 2.x, used only by
// com/vallenix/ads/AdAdColony.java). An ad of a configured zone (no zone: the first configured)
// is ready; show() reports started and then the finished attempt, shown, on the main looper.
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
    private final String mZoneId;
    private AdColonyAdListener mListener;

    public AdColonyVideoAd() {
        this(null);
    }

    public AdColonyVideoAd(String zoneId) {
        mZoneId = zoneId;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    public boolean isReady() {
        return !AdColony.sPaused && (mZoneId == null ? !AdColony.sZones.isEmpty() : AdColony.sZones.contains(mZoneId));
    }

    public void show() {
        final boolean ready = isReady();
        AdColony.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ready && mListener != null) {
                    mListener.onAdColonyAdStarted(AdColonyVideoAd.this);
                }
                mShown = ready;
                if (mListener != null) {
                    mListener.onAdColonyAdAttemptFinished(AdColonyVideoAd.this);
                }
            }
        });
    }
}
