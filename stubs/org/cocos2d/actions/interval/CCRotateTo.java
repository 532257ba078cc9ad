// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCRotateTo (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Turns the node the short way round to an angle (degrees, clockwise), ending exactly on it. */
public class CCRotateTo extends CCIntervalAction {
    private final float dstAngle;
    private float startAngle, diffAngle;

    public static CCRotateTo action(float t, float angle) {
        return new CCRotateTo(t, angle);
    }

    protected CCRotateTo(float t, float angle) {
        super(t);
        dstAngle = angle;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        startAngle = aTarget.getRotation();
        diffAngle = (dstAngle - startAngle) % 360;
        if (diffAngle > 180)
            diffAngle -= 360;
        if (diffAngle < -180)
            diffAngle += 360;
    }

    @Override
    public void update(float t) {
        target.setRotation(t >= 1 ? dstAngle : startAngle + diffAngle * t);
    }
}
