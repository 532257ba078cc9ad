// Stand-in for the cocos2d engine's org.cocos2d.actions.ease.CCEaseAction (engine not in the repo; see README).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/** Runs an inner action over the same duration with its progress reshaped by ease(t). */
public abstract class CCEaseAction extends CCIntervalAction {
    protected final CCIntervalAction other;

    protected CCEaseAction(CCIntervalAction action) {
        super(action.getDuration());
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
    public void update(float t) {
        other.update(t >= 1 ? 1 : ease(t));
    }

    protected abstract float ease(float t);
}
