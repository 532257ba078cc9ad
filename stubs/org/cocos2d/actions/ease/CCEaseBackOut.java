// Stand-in for the cocos2d engine's org.cocos2d.actions.ease.CCEaseBackOut (engine not in the repo; see README).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

/** Overshoots the end a little, then settles on it. */
public class CCEaseBackOut extends CCEaseAction {
    public static CCEaseBackOut action(CCIntervalAction action) {
        return new CCEaseBackOut(action);
    }

    protected CCEaseBackOut(CCIntervalAction action) {
        super(action);
    }

    @Override
    protected float ease(float t) {
        final float s = 1.70158f;
        t = t - 1;
        return t * t * ((s + 1) * t + s) + 1;
    }
}
