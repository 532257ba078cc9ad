// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase): logged events are
// recorded in memory (while collection is enabled) and go nowhere else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance, built without using its context, copies each logged event into in-memory
 * lists and logcat; unlike Firebase, nothing is uploaded.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private boolean mCollectionEnabled = true;
    private final List<String> mEventNames = new ArrayList<>();
    private final List<Bundle> mEventParams = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (!mCollectionEnabled) {
            return;
        }
        mEventNames.add(name);
        mEventParams.add(params == null ? null : new Bundle(params));
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
