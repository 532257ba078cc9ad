// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCScaleTo (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/** Scales the node to the given scale, ending exactly on it. */
public class CCScaleTo extends CCIntervalAction {
    private final float endX, endY;
    private float startX, startY;

    public static CCScaleTo action(float t, float s) {
        return new CCScaleTo(t, s, s);
    }

    public static CCScaleTo action(float t, float sx, float sy) {
        return new CCScaleTo(t, sx, sy);
    }

    protected CCScaleTo(float t, float sx, float sy) {
        super(t);
        endX = sx;
        endY = sy;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        startX = aTarget.getScaleX();
        startY = aTarget.getScaleY();
    }

    @Override
    public void update(float t) {
        if (t >= 1) {
            target.setScaleX(endX);
            target.setScaleY(endY);
        } else {
            target.setScaleX(startX + (endX - startX) * t);
            target.setScaleY(startY + (endY - startY) * t);
        }
    }
}
