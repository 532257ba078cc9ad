// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCFadeTo (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.protocols.CCRGBAProtocol;

/** Changes the opacity of a sprite, label or colour layer to a value (0..255). */
public class CCFadeTo extends CCIntervalAction {
    private final int toOpacity;
    private int fromOpacity;

    public static CCFadeTo action(float t, int opacity) {
        return new CCFadeTo(t, opacity);
    }

    protected CCFadeTo(float t, int opacity) {
        super(t);
        toOpacity = opacity;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        fromOpacity = ((CCRGBAProtocol) aTarget).getOpacity();
    }

    @Override
    public void update(float t) {
        ((CCRGBAProtocol) target).setOpacity(Math.round(fromOpacity + (toOpacity - fromOpacity) * t));
    }
}
