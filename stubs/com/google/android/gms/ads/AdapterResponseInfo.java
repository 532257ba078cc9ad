// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (Google Mobile Ads): which ad
// source served an ad.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String mAdSourceName;

    public AdapterResponseInfo(String adSourceName) {
        mAdSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return mAdSourceName;
    }
}
