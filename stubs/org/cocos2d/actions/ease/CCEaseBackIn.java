// Stand-in for the cocos2d engine's org.cocos2d.actions.ease.CCEaseBackIn (engine not in the repo; see README).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

/** Pulls back a little first, then speeds to the end. */
public class CCEaseBackIn extends CCEaseAction {
    public static CCEaseBackIn action(CCIntervalAction action) {
        return new CCEaseBackIn(action);
    }

    protected CCEaseBackIn(CCIntervalAction action) {
        super(action);
    }

    @Override
    protected float ease(float t) {
        final float s = 1.70158f;
        return t * t * ((s + 1) * t - s);
    }
}
