// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCSpawn (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/** Runs its actions together; it ends when the longest one ends. */
public class CCSpawn extends CCIntervalAction {
    private final CCFiniteTimeAction[] actions;
    private final boolean[] running;

    public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... others) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[others.length + 1];
        all[0] = first;
        System.arraycopy(others, 0, all, 1, others.length);
        return new CCSpawn(all);
    }

    protected CCSpawn(CCFiniteTimeAction[] all) {
        super(0);
        actions = all;
        running = new boolean[all.length];
        for (CCFiniteTimeAction a : all)
            duration = Math.max(duration, a.getDuration());
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        for (int i = 0; i < actions.length; i++) {
            actions[i].start(aTarget);
            running[i] = true;
        }
    }

    @Override
    public void stop() {
        for (int i = 0; i < actions.length; i++)
            if (running[i]) {
                running[i] = false;
                actions[i].stop();
            }
        super.stop();
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        int r = runs;
        for (int i = 0; i < actions.length; i++) {
            if (!running[i])
                continue;
            actions[i].step(dt);
            if (runs != r)
                return;
            if (actions[i].isDone()) {
                running[i] = false;
                actions[i].stop();
            }
        }
    }

    @Override
    public void update(float t) {
        // Progress t becomes the time since the last step, so each child advances on its own clock
        // and duration; the engine's CCSpawn instead passes t straight on to its children's
        // update.
        step(t * duration - elapsed);
    }

    @Override
    public boolean isDone() {
        for (boolean b : running)
            if (b)
                return false;
        return true;
    }
}
