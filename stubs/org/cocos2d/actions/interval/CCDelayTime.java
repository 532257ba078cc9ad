// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCDelayTime (engine not in the repo; see README).
package org.cocos2d.actions.interval;

/** Waits for its duration and changes nothing. */
public class CCDelayTime extends CCIntervalAction {
    public static CCDelayTime action(float t) {
        return new CCDelayTime(t);
    }

    protected CCDelayTime(float t) {
        super(t);
    }
}
