// Stand-in for com.google.android.gms.ads.AdValue (Google Mobile Ads): the value of one paid
// impression in micros of a currency.
package com.google.android.gms.ads;

public final class AdValue {
    public static final int PRECISION_UNKNOWN = 0;

    private final int mPrecisionType;
    private final String mCurrencyCode;
    private final long mValueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        mPrecisionType = precisionType;
        mCurrencyCode = currencyCode;
        mValueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return mPrecisionType;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public long getValueMicros() {
        return mValueMicros;
    }
}
