// Stand-in for com.adjust.sdk.Adjust (Adjust SDK). There is no attribution server: events, the
// push token and ad revenue are recorded in memory and go nowhere else.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static final List<String> sTrackedEvents = new ArrayList<>();
    private static final List<AdjustAdRevenue> sTrackedAdRevenue = new ArrayList<>();
    private static String sPushToken;

    private Adjust() {
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        sTrackedEvents.add(event.eventToken);
        Log.d(TAG, "trackEvent " + event.eventToken);
    }

    public static synchronized void setPushToken(String token, Context context) {
        sPushToken = token;
    }

    public static synchronized void trackAdRevenue(AdjustAdRevenue adRevenue) {
        sTrackedAdRevenue.add(adRevenue);
        Log.d(TAG, "trackAdRevenue " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency);
    }
}
