// Stand-in for the cocos2d engine's org.cocos2d.actions.base.CCAction (engine not in the repo; see README).
// Nothing is drawn: actions change their node's state and are advanced by CCDirector's frame loop.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** An action changes its target node over time. CCNode.runAction starts it; each frame steps it. */
public abstract class CCAction {
    protected CCNode target;
    private int tag = -1;
    /** Bumped by every start and stop, so a composite can see its own run end inside a child's step. */
    protected int runs;

    public void start(CCNode aTarget) {
        target = aTarget;
        runs++;
    }

    public void stop() {
        target = null;
        runs++;
    }

    public abstract boolean isDone();

    /** Advances the action by dt seconds. */
    public abstract void step(float dt);

    /** Applies progress t (0..1) to the target. */
    public void update(float t) {
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
