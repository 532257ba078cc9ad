// Stand-in for the cocos2d engine's org.cocos2d.actions.interval.CCAnimate (engine not in the repo; see README).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * Shows the animation's frames on a sprite, the duration split evenly over them. With
 * restoreOriginalFrame the sprite gets its own image back when the action stops.
 */
public class CCAnimate extends CCIntervalAction {
    private final CCAnimation animation;
    private final boolean restoreOriginalFrame;
    private CCTexture2D origTexture;
    private CGRect origRect;
    private int shown;

    public static CCAnimate action(float duration, CCAnimation anim, boolean restoreOriginalFrame) {
        return new CCAnimate(duration, anim, restoreOriginalFrame);
    }

    protected CCAnimate(float duration, CCAnimation anim, boolean restore) {
        super(duration);
        animation = anim;
        restoreOriginalFrame = restore;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        CCSprite sprite = (CCSprite) aTarget;
        origTexture = sprite.getTexture();
        origRect = sprite.getTextureRect();
        shown = -1;
    }

    @Override
    public void stop() {
        if (restoreOriginalFrame && target != null) {
            ((CCSprite) target).setTexture(origTexture);
            ((CCSprite) target).setTextureRect(origRect);
        }
        super.stop();
    }

    @Override
    public void update(float t) {
        int n = animation.frames().size();
        if (n == 0)
            return;
        int i = Math.min(n - 1, (int) (t * n));
        if (i != shown) {
            shown = i;
            CCTexture2D tex = animation.frames().get(i);
            CGSize size = tex.getContentSize();
            ((CCSprite) target).setTexture(tex);
            ((CCSprite) target).setTextureRect(CGRect.make(0, 0, size.width, size.height));
        }
    }
}
