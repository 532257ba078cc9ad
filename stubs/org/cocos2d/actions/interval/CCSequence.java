// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCSequence (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Runs its actions one after another. Each child is started when its turn comes, so the same
 * instance may appear several times; time left over when one ends goes on to the next.
 */
public class CCSequence extends CCIntervalAction {
    private final CCFiniteTimeAction[] actions;
    private int current;
    private float rest;

    public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... others) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[others.length + 1];
        all[0] = first;
        System.arraycopy(others, 0, all, 1, others.length);
        return new CCSequence(all);
    }

    protected CCSequence(CCFiniteTimeAction[] all) {
        super(0);
        actions = all;
        for (CCFiniteTimeAction a : all)
            duration += a.getDuration();
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        current = 0;
        rest = 0;
        actions[0].start(aTarget);
    }

    @Override
    public void stop() {
        if (current < actions.length)
            actions[current].stop();
        super.stop();
    }

    @Override
    public void step(float dt) {
        elapsed += dt;
        int r = runs;
        float left = dt;
        while (current < actions.length) {
            CCFiniteTimeAction a = actions[current];
            a.step(left);
            if (runs != r)
                return; // a callback stopped or restarted this sequence
            if (!a.isDone())
                return;
            left = a.leftover();
            a.stop();
            current++;
            if (current < actions.length)
                actions[current].start(target);
        }
        rest = left;
    }

    /** Progress t as the time since the last step (lets an ease drive a sequence). */
    @Override
    public void update(float t) {
        step(t * duration - elapsed);
    }

    @Override
    public boolean isDone() {
        return current >= actions.length;
    }

    @Override
    public float leftover() {
        return rest;
    }
}
