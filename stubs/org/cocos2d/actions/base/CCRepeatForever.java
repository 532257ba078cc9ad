// Stand-in for the cocos2d engine's org.cocos2d.actions.base.CCRepeatForever (engine not in the repo; see README).
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Restarts its inner action each time it ends, until stopped. */
public class CCRepeatForever extends CCAction {
    protected final CCIntervalAction other;

    public static CCRepeatForever action(CCIntervalAction action) {
        return new CCRepeatForever(action);
    }

    protected CCRepeatForever(CCIntervalAction action) {
        other = action;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        other.start(aTarget);
    }

    @Override
    public void stop() {
        other.stop();
        super.stop();
    }

    @Override
    public void step(float dt) {
        int r = runs;
        other.step(dt);
        if (runs != r || !other.isDone())
            return;
        // At most one restart per frame, carrying the time past the end into the new round.
        float rest = other.leftover();
        other.stop();
        other.start(target);
        other.step(rest);
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
