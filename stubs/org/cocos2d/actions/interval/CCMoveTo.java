// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCMoveTo (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves the node in a straight line to a position, ending exactly on it. */
public class CCMoveTo extends CCIntervalAction {
    private final float endX, endY;
    protected float startX, startY, deltaX, deltaY;

    public static CCMoveTo action(float t, CGPoint pos) {
        return new CCMoveTo(t, pos.x, pos.y);
    }

    public static CCMoveTo action(float t, float x, float y) {
        return new CCMoveTo(t, x, y);
    }

    protected CCMoveTo(float t, float x, float y) {
        super(t);
        endX = x;
        endY = y;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        CGPoint p = aTarget.getPosition();
        startX = p.x;
        startY = p.y;
        deltaX = endX - startX;
        deltaY = endY - startY;
    }

    @Override
    public void update(float t) {
        if (t >= 1)
            target.setPosition(startX + deltaX, startY + deltaY);
        else
            target.setPosition(startX + deltaX * t, startY + deltaY * t);
    }
}
