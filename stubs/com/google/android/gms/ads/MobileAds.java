// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads): SDK initialisation. The
// stand-in ads need no setup, so this only records that it happened.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean sInitialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        sInitialized = true;
    }
}
