// Stand-in for the cocos2d engine's org.cocos2d.layers.CCScene (engine not in the repo; see README).
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

/** The root node of what CCDirector runs; screen-sized. */
public class CCScene extends CCNode {
    public static CCScene node() {
        return new CCScene();
    }

    protected CCScene() {
        CGSize s = CCDirector.sharedDirector().winSize();
        setRelativeAnchorPoint(false);
        setAnchorPoint(0.5f, 0.5f);
        setContentSize(s.width, s.height);
    }
}
