// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCFadeIn (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.protocols.CCRGBAProtocol;

/** Opacity from 0 up to 255. */
public class CCFadeIn extends CCIntervalAction {
    public static CCFadeIn action(float t) {
        return new CCFadeIn(t);
    }

    protected CCFadeIn(float t) {
        super(t);
    }

    @Override
    public void update(float t) {
        ((CCRGBAProtocol) target).setOpacity(Math.round(255 * t));
    }
}
