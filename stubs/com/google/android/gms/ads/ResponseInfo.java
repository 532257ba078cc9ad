// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads): the adapter that
// served an ad. Stand-in ads are served by the local stand-in itself.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mAdapterClassName;
    private final AdapterResponseInfo mLoadedAdapterResponseInfo;

    public ResponseInfo(String adapterClassName, AdapterResponseInfo loadedAdapterResponseInfo) {
        mAdapterClassName = adapterClassName;
        mLoadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getMediationAdapterClassName() {
        return mAdapterClassName;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return mLoadedAdapterResponseInfo;
    }

    @Override
    public String toString() {
        return "{ Adapter: " + mAdapterClassName + " }";
    }
}
