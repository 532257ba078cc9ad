// Stand-in for the cocos2d engine's org.cocos2d.types.CGRect (engine not in the repo; see README).
package org.cocos2d.types;

public class CGRect {
    public final CGPoint origin;
    public final CGSize size;

    public CGRect(float x, float y, float w, float h) {
        origin = new CGPoint(x, y);
        size = new CGSize(w, h);
    }

    public static CGRect make(float x, float y, float w, float h) {
        return new CGRect(x, y, w, h);
    }

    @Override
    public String toString() {
        return "[" + origin + " " + size + "]";
    }
}
