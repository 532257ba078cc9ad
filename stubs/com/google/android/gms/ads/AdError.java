// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads). Unlike the real SDK,
// whose getCause() returns an AdError, getCause() here returns a Throwable, because
// com/dalrilio/ads/VideoAds.java assigns it to one.
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;
    private final String mMessage;
    private final String mDomain;
    private final Throwable mCause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, Throwable cause) {
        mCode = code;
        mMessage = message;
        mDomain = domain;
        mCause = cause;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDomain() {
        return mDomain;
    }

    public Throwable getCause() {
        return mCause;
    }

    @Override
    public String toString() {
        return "{ Code: " + mCode + ", Message: " + mMessage + ", Domain: " + mDomain + " }";
    }
}
