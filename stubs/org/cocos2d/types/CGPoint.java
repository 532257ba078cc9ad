// Stand-in for the cocos2d engine's org.cocos2d.types.CGPoint (engine not in the repo; see README).
package org.cocos2d.types;

/** A point in engine coordinates (y up). */
public class CGPoint {
    public float x, y;

    public CGPoint() {
    }

    public CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static CGPoint ccp(float x, float y) {
        return new CGPoint(x, y);
    }

    public static CGPoint make(float x, float y) {
        return new CGPoint(x, y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
