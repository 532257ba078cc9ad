// Stand-in for the cocos2d engine's org.cocos2d.nodes.CCDirector (engine not in the repo; see README).
// Nothing is drawn. The director keeps the scene stack and runs the frame loop that advances
// actions and update(dt): a Runnable posted on the main looper every animation interval, so
// under Robolectric the looper's clock (ShadowLooper.idleFor) drives the game.
package org.cocos2d.nodes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector instance = new CCDirector();

    private View view;
    private float screenWidth, screenHeight;
    private boolean landscape;
    private boolean displayFPS;
    private double animationInterval = 1.0 / 60;

    private final ArrayList<CCScene> scenes = new ArrayList<>();
    private CCScene runningScene;
    private CCScene nextScene;

    private Handler handler;
    private boolean animating;
    private boolean paused;
    private long lastTime;
    private long frame;
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            mainLoop();
        }
    };

    public static CCDirector sharedDirector() {
        return instance;
    }

    private CCDirector() {
    }

    // ---------------------------------------------------------------- view and screen

    /** The view whose touches drive the game and whose size convertToGL scales from. */
    public boolean attachInView(View v) {
        view = v;
        return true;
    }

    /** The Activity the attached view lives in (its assets hold the images). */
    public Activity getActivity() {
        if (view == null)
            return null;
        Context c = view.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity))
            c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    /** The design size: all node coordinates are in this space. */
    public void setScreenSize(float width, float height) {
        screenWidth = width;
        screenHeight = height;
    }

    public CGSize winSize() {
        return CGSize.make(screenWidth, screenHeight);
    }

    public void setLandscape(boolean on) {
        landscape = on;
    }

    public void setDisplayFPS(boolean on) {
        displayFPS = on;
    }

    /** View pixels (origin top-left, y down) to design coordinates (origin bottom-left, y up). */
    public CGPoint convertToGL(CGPoint p) {
        int vw = view == null ? 0 : view.getWidth();
        int vh = view == null ? 0 : view.getHeight();
        float sx = vw > 0 ? screenWidth / vw : 1;
        float sy = vh > 0 ? screenHeight / vh : 1;
        return CGPoint.ccp(p.x * sx, screenHeight - p.y * sy);
    }

    // ---------------------------------------------------------------- scenes

    /** Runs the first scene: it enters on the next frame, and the frame loop starts. */
    public void runWithScene(CCScene scene) {
        pushScene(scene);
        startAnimation();
    }

    /** Puts scene on top of the stack; it replaces the running scene on the next frame (the old one is kept). */
    public void pushScene(CCScene scene) {
        scenes.add(scene);
        nextScene = scene;
    }

    /** Takes the top scene off the stack; the one below runs from the next frame. Popping the last one ends the director. */
    public void popScene() {
        if (scenes.isEmpty())
            return;
        scenes.remove(scenes.size() - 1);
        if (scenes.isEmpty())
            end();
        else
            nextScene = scenes.get(scenes.size() - 1);
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    private void setNextScene() {
        CCScene old = runningScene;
        CCScene next = nextScene;
        nextScene = null;
        if (old == next)
            return;
        if (old != null) {
            old.onExit();
            if (!scenes.contains(old))
                old.cleanup();
        }
        runningScene = next;
        next.onEnter();
    }

    // ---------------------------------------------------------------- frame loop

    public void setAnimationInterval(double interval) {
        animationInterval = interval;
        if (animating) {
            stopAnimation();
            startAnimation();
        }
    }

    /** Stops the frame loop: no actions, updates or scene changes until resume(). */
    public void pause() {
        paused = true;
        stopAnimation();
    }

    /** Restarts the frame loop; the first frame's dt counts from now. */
    public void resume() {
        paused = false;
        if (runningScene != null || nextScene != null)
            startAnimation();
    }

    /** Ends the running scene (onExit and cleanup), empties the stack, stops the loop and detaches the view. */
    public void end() {
        stopAnimation();
        CCScene old = runningScene;
        runningScene = null;
        nextScene = null;
        scenes.clear();
        if (old != null) {
            old.onExit();
            old.cleanup();
        }
        paused = false;
        view = null;
    }

    private void startAnimation() {
        if (animating || paused)
            return;
        animating = true;
        handler = new Handler(Looper.getMainLooper());
        lastTime = SystemClock.uptimeMillis();
        handler.postDelayed(frameRunnable, intervalMillis());
    }

    private void stopAnimation() {
        animating = false;
        if (handler != null)
            handler.removeCallbacks(frameRunnable);
    }

    private long intervalMillis() {
        return Math.max(1, Math.round(animationInterval * 1000));
    }

    /** The number of the frame in progress (or of the last one, between frames). */
    long frame() {
        return frame;
    }

    /** One frame: advance the running scene by the time since the last frame, then switch scenes if one is pending. */
    private void mainLoop() {
        if (!animating)
            return;
        handler.postDelayed(frameRunnable, intervalMillis());
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastTime) / 1000f;
        lastTime = now;
        tick(dt);
        if (nextScene != null && animating)
            setNextScene();
    }

    private void tick(float dt) {
        frame++;
        if (runningScene == null)
            return;
        ArrayList<CCNode> nodes = new ArrayList<>();
        ((CCNode) runningScene).collect(nodes);
        for (CCNode n : nodes)
            n.stepActions(dt, frame);
        for (CCNode n : nodes)
            n.stepUpdate(dt);
    }
}
