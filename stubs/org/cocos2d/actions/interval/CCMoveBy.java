// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCMoveBy (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/** Moves the node by an offset from wherever it is when the action starts. */
public class CCMoveBy extends CCMoveTo {
    private final float byX, byY;

    public static CCMoveBy action(float t, CGPoint delta) {
        return new CCMoveBy(t, delta.x, delta.y);
    }

    protected CCMoveBy(float t, float dx, float dy) {
        super(t, dx, dy);
        byX = dx;
        byY = dy;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        deltaX = byX;
        deltaY = byY;
    }

    @Override
    public CCMoveBy reverse() {
        return new CCMoveBy(duration, -byX, -byY);
    }
}
