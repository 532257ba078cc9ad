// Stand-in for the cocos2d engine's org.cocos2d.nodes.CCNode (engine not in the repo; see README).
// Nothing is drawn. The node tree, its geometry, its actions and its update hook are real:
// CCDirector's frame loop advances them.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * A node: children ordered by z, position/anchor/scale/rotation/visibility, and the actions run
 * on it. Actions and update(dt) advance only while the node is running (in the running scene)
 * and not paused; runAction on a node that is not running waits for onEnter.
 */
public class CCNode {
    private CCNode parent;
    private final ArrayList<CCNode> children = new ArrayList<>();
    private int zOrder;
    private int tag = -1;

    private float x, y;
    private float anchorX, anchorY;
    private float width, height;
    private float scaleX = 1, scaleY = 1;
    private float rotation;
    private boolean visible = true;
    private boolean relativeAnchorPoint = true;

    private boolean running;
    private boolean paused;
    private boolean updateScheduled;

    /** An action and the frame it was added in (it is first stepped in the frame after). */
    private static final class Running {
        final CCAction action;
        final long frame;

        Running(CCAction action, long frame) {
            this.action = action;
            this.frame = frame;
        }
    }

    private final ArrayList<Running> actions = new ArrayList<>();

    public static CCNode node() {
        return new CCNode();
    }

    public CCNode() {
    }

    // ---------------------------------------------------------------- tree

    public CCNode addChild(CCNode child) {
        return addChild(child, child.zOrder, child.tag);
    }

    public CCNode addChild(CCNode child, int z) {
        return addChild(child, z, child.tag);
    }

    /** Adds child above the children with the same or a lower z; a child that still has a parent is moved. */
    public CCNode addChild(CCNode child, int z, int aTag) {
        if (child.parent != null)
            child.parent.removeChild(child, false);
        child.zOrder = z;
        child.tag = aTag;
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z)
            i--;
        children.add(i, child);
        child.parent = this;
        if (running)
            child.onEnter();
        return this;
    }

    /** cleanup=false keeps the child's actions (paused until it enters a running parent again). */
    public void removeChild(CCNode child, boolean cleanup) {
        if (child == null || child.parent != this)
            return;
        detach(child, cleanup);
        children.remove(child);
    }

    public void removeAllChildren(boolean cleanup) {
        for (CCNode c : children.toArray(new CCNode[0]))
            detach(c, cleanup);
        children.clear();
    }

    private void detach(CCNode child, boolean cleanup) {
        if (running)
            child.onExit();
        if (cleanup)
            child.cleanup();
        child.parent = null;
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null)
            parent.removeChild(this, cleanup);
    }

    /** The children in drawing order (ascending z). */
    public List<CCNode> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public CCNode getParent() {
        return parent;
    }

    public int getZOrder() {
        return zOrder;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int aTag) {
        tag = aTag;
    }

    // ---------------------------------------------------------------- geometry

    public CGPoint getPosition() {
        return CGPoint.ccp(x, y);
    }

    public void setPosition(CGPoint p) {
        setPosition(p.x, p.y);
    }

    public void setPosition(float px, float py) {
        x = px;
        y = py;
    }

    public void setAnchorPoint(CGPoint p) {
        setAnchorPoint(p.x, p.y);
    }

    public void setAnchorPoint(float ax, float ay) {
        anchorX = ax;
        anchorY = ay;
    }

    /** false: the node's position is its bottom-left corner whatever the anchor (layers and scenes). */
    public void setRelativeAnchorPoint(boolean b) {
        relativeAnchorPoint = b;
    }

    public CGSize getContentSize() {
        return CGSize.make(width, height);
    }

    public void setContentSize(CGSize s) {
        setContentSize(s.width, s.height);
    }

    public void setContentSize(float w, float h) {
        width = w;
        height = h;
    }

    public float getScale() {
        return scaleX;
    }

    public void setScale(float s) {
        scaleX = s;
        scaleY = s;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float s) {
        scaleX = s;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float s) {
        scaleY = s;
    }

    /** Degrees, clockwise. */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float r) {
        rotation = r;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    /** Node space to parent space: anchor, scale, rotation, position (as the engine's node-to-parent transform). */
    private void toParent(float[] p) {
        float ax = anchorX * width, ay = anchorY * height;
        float px = (p[0] - ax) * scaleX, py = (p[1] - ay) * scaleY;
        if (rotation != 0) {
            double r = -Math.toRadians(rotation);
            float c = (float) Math.cos(r), s = (float) Math.sin(r);
            float nx = px * c - py * s;
            py = px * s + py * c;
            px = nx;
        }
        px += x;
        py += y;
        if (!relativeAnchorPoint) {
            px += ax;
            py += ay;
        }
        p[0] = px;
        p[1] = py;
    }

    private void fromParent(float[] p) {
        float ax = anchorX * width, ay = anchorY * height;
        float px = p[0] - x, py = p[1] - y;
        if (!relativeAnchorPoint) {
            px -= ax;
            py -= ay;
        }
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float c = (float) Math.cos(r), s = (float) Math.sin(r);
            float nx = px * c - py * s;
            py = px * s + py * c;
            px = nx;
        }
        p[0] = px / scaleX + ax;
        p[1] = py / scaleY + ay;
    }

    public CGPoint convertToWorldSpace(float nx, float ny) {
        float[] p = { nx, ny };
        for (CCNode n = this; n != null; n = n.parent)
            n.toParent(p);
        return CGPoint.ccp(p[0], p[1]);
    }

    public CGPoint convertToWorldSpace(CGPoint p) {
        return convertToWorldSpace(p.x, p.y);
    }

    public CGPoint convertToNodeSpace(float wx, float wy) {
        ArrayList<CCNode> chain = new ArrayList<>();
        for (CCNode n = this; n != null; n = n.parent)
            chain.add(n);
        float[] p = { wx, wy };
        for (int i = chain.size() - 1; i >= 0; i--)
            chain.get(i).fromParent(p);
        return CGPoint.ccp(p[0], p[1]);
    }

    public CGPoint convertToNodeSpace(CGPoint p) {
        return convertToNodeSpace(p.x, p.y);
    }

    // ---------------------------------------------------------------- life cycle

    public boolean isRunning() {
        return running;
    }

    /** Called when the node enters the running scene: children first, then this node's actions resume. */
    public void onEnter() {
        for (CCNode c : children.toArray(new CCNode[0]))
            c.onEnter();
        resumeSchedulerAndActions();
        running = true;
    }

    /** Called when the node leaves the running scene: its actions pause (they are kept). */
    public void onExit() {
        pauseSchedulerAndActions();
        running = false;
        for (CCNode c : children.toArray(new CCNode[0]))
            c.onExit();
    }

    /** Stops this node's actions and update, and its children's. */
    public void cleanup() {
        stopAllActions();
        unscheduleUpdate();
        for (CCNode c : children.toArray(new CCNode[0]))
            c.cleanup();
    }

    // ---------------------------------------------------------------- actions and update

    /** Starts the action now; frames advance it from the next frame on, while this node is running. */
    public CCAction runAction(CCAction action) {
        action.start(this);
        actions.add(new Running(action, CCDirector.sharedDirector().frame()));
        return action;
    }

    public void stopAllActions() {
        Running[] all = actions.toArray(new Running[0]);
        actions.clear();
        for (Running r : all)
            r.action.stop();
    }

    public void pauseSchedulerAndActions() {
        paused = true;
    }

    public void resumeSchedulerAndActions() {
        paused = false;
    }

    /** From now on update(dt) is called every frame while the node is running. */
    public void scheduleUpdate() {
        updateScheduled = true;
    }

    public void unscheduleUpdate() {
        updateScheduled = false;
    }

    /** Per-frame hook for nodes that called scheduleUpdate(). */
    public void update(float dt) {
    }

    /** Adds this node and all its descendants to out (one frame's worth of nodes to advance). */
    void collect(List<CCNode> out) {
        out.add(this);
        for (CCNode c : children)
            c.collect(out);
    }

    /** One frame for this node's actions (the director calls it). */
    void stepActions(float dt, long frame) {
        if (actions.isEmpty())
            return;
        for (Running r : actions.toArray(new Running[0])) {
            if (!running || paused)
                return;
            if (r.frame == frame || !actions.contains(r))
                continue;
            r.action.step(dt);
            if (r.action.isDone() && actions.remove(r))
                r.action.stop();
        }
    }

    /** One frame for this node's update hook (the director calls it). */
    void stepUpdate(float dt) {
        if (updateScheduled && running && !paused)
            update(dt);
    }
}
