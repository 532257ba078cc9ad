// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads): an AdError of a
// failed load, with the response info (null when no ad server answered).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo mResponseInfo;

    public LoadAdError(int code, String message, String domain, Throwable cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        mResponseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return mResponseInfo;
    }

    @Override
    public String toString() {
        return super.toString() + " ResponseInfo: " + mResponseInfo;
    }
}
