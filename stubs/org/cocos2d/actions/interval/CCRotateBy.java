// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCRotateBy (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Turns the node by an angle (degrees, clockwise) from its angle at the start (taken modulo 360). */
public class CCRotateBy extends CCIntervalAction {
    private final float angle;
    private float startAngle;

    public static CCRotateBy action(float t, float angle) {
        return new CCRotateBy(t, angle);
    }

    protected CCRotateBy(float t, float angle) {
        super(t);
        this.angle = angle;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        startAngle = aTarget.getRotation() % 360;
    }

    @Override
    public void update(float t) {
        target.setRotation(startAngle + angle * t);
    }
}
