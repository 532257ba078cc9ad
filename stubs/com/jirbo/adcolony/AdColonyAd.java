// Stand-in for com.jirbo.adcolony.AdColonyAd (AdColony SDK 2.x, used only by
// com/vallenix/ads/AdAdColony.java): whether the ad was shown.
package com.jirbo.adcolony;

public class AdColonyAd {
    boolean mShown;

    public boolean shown() {
        return mShown;
    }
}
