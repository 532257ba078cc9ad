// Stand-in for the cocos2d engine's org.cocos2d.opengl.CCGLSurfaceView (engine not in the repo; see README).
// Nothing is drawn: it is a plain View that the activity shows and that takes the touches.
package org.cocos2d.opengl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
    }

    /** The render thread's pause; the director's frame loop (CCDirector.pause) is what stops here. */
    public void onPause() {
    }

    /** The render thread's resume; CCDirector.resume restarts the frame loop. */
    public void onResume() {
    }

    /**
     * Hands the event to the touch-enabled layers of the running scene, topmost first (reverse
     * drawing order), until one returns true.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CCScene scene = CCDirector.sharedDirector().getRunningScene();
        if (scene == null)
            return true;
        List<CCNode> order = new ArrayList<>();
        drawOrder(scene, order);
        int action = event.getActionMasked();
        for (int i = order.size() - 1; i >= 0; i--) {
            CCNode n = order.get(i);
            if (!(n instanceof CCLayer) || !((CCLayer) n).isTouchEnabled() || !n.isRunning())
                continue;
            CCLayer layer = (CCLayer) n;
            boolean handled;
            switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                handled = layer.ccTouchesBegan(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = layer.ccTouchesMoved(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                handled = layer.ccTouchesEnded(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                handled = layer.ccTouchesCancelled(event);
                break;
            default:
                return true;
            }
            if (handled)
                break;
        }
        return true;
    }

    /** Children below zero first, then the node, then the rest: the order they would be drawn in. */
    private static void drawOrder(CCNode node, List<CCNode> out) {
        List<CCNode> children = node.getChildren();
        int i = 0;
        for (; i < children.size() && children.get(i).getZOrder() < 0; i++)
            drawOrder(children.get(i), out);
        out.add(node);
        for (; i < children.size(); i++)
            drawOrder(children.get(i), out);
    }
}
