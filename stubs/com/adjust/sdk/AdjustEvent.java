// Stand-in for com.adjust.sdk.AdjustEvent (Adjust SDK): an event identified by its token.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
