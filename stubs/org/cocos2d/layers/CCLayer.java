// Stand-in for the cocos2d engine's org.cocos2d.layers.CCLayer (engine not in the repo; see README).
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/**
 * A screen-sized node that can take touches: while touch-enabled and in the running scene,
 * CCGLSurfaceView hands it the view's touch events. A handler returning true (handled) stops
 * the event from reaching the layers under it.
 */
public class CCLayer extends CCNode {
    private boolean touchEnabled;

    protected CCLayer() {
        CGSize s = CCDirector.sharedDirector().winSize();
        setRelativeAnchorPoint(false);
        setAnchorPoint(0.5f, 0.5f);
        setContentSize(s.width, s.height);
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setIsTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesCancelled(MotionEvent event) {
        return false;
    }
}
