// Stand-in for com.jirbo.adcolony.AdColonyAdAvailabilityListener (AdColony SDK 2.x).
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
