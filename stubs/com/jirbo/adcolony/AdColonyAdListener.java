// Stand-in for com.jirbo.adcolony.AdColonyAdListener (AdColony SDK 2.x).
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdStarted(AdColonyAd ad);
    void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
