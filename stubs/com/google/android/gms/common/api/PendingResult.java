// Stand-in for com.google.android.gms.common.api.PendingResult (Google Play services). The
// stand-in services work locally, so the result is computed when it is asked for: await() on the
// calling thread (callers use it off the main thread), setResultCallback() on the main looper,
// where the real client delivers callbacks.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class PendingResult<R extends Result> {
    private final Callable<R> mWork;
    private R mResult;

    public PendingResult(Callable<R> work) {
        mWork = work;
    }

    public synchronized R await() {
        if (mResult == null) {
            try {
                mResult = mWork.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return mResult;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(await());
            }
        });
    }
}
