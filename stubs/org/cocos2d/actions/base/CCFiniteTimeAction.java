// Stand-in for the cocos2d engine's org.cocos2d.actions.base.CCFiniteTimeAction (engine not in the repo; see README).
package org.cocos2d.actions.base;

/** An action with a fixed duration in seconds. */
public abstract class CCFiniteTimeAction extends CCAction {
    protected float duration;

    public float getDuration() {
        return duration;
    }

    /** Seconds of the last step that went past the end of this action (given on to what follows it). */
    public abstract float leftover();

    public CCFiniteTimeAction reverse() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse()");
    }
}
