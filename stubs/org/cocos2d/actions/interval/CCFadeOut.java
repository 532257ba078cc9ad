// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCFadeOut (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.protocols.CCRGBAProtocol;

/** Opacity from 255 down to 0. */
public class CCFadeOut extends CCIntervalAction {
    public static CCFadeOut action(float t) {
        return new CCFadeOut(t);
    }

    protected CCFadeOut(float t) {
        super(t);
    }

    @Override
    public void update(float t) {
        ((CCRGBAProtocol) target).setOpacity(Math.round(255 * (1 - t)));
    }
}
