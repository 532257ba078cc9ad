// Stand-in for com.jirbo.adcolony.AdColony (AdColony SDK 2.x, used only by
// com/vallenix/ads/AdAdColony.java). configure() makes the given zones available at once and
// tells the availability listeners so on the main looper.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AdColony {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Set<String> sZones = new LinkedHashSet<>();
    private static final List<AdColonyAdAvailabilityListener> sListeners = new ArrayList<>();
    static boolean sPaused;

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        for (final String zone : zoneIds) {
            sZones.add(zone);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    for (AdColonyAdAvailabilityListener l : new ArrayList<>(sListeners)) {
                        l.onAdColonyAdAvailabilityChange(true, zone);
                    }
                }
            });
        }
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        sListeners.add(listener);
    }

    public static void pause() {
        sPaused = true;
    }

    public static void resume(Activity activity) {
        sPaused = false;
    }
}
