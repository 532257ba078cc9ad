// Stand-in for the cocos2d engine's org.cocos2d.actions.instant.CCInstantAction (engine not in the repo; see README).
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** A zero-length action: it does its work on its first step (a frame after runAction), never inside runAction. */
public abstract class CCInstantAction extends CCFiniteTimeAction {
    private boolean done;
    private float rest;

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        done = false;
    }

    @Override
    public void step(float dt) {
        done = true;
        rest = dt;
        update(1);
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public float leftover() {
        return rest;
    }
}
