// Stand-in for the cocos2d engine's org.cocos2d.nodes.CCAnimation (engine not in the repo; see README).
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;

/** A named list of frames (images from the assets) for CCAnimate. */
public class CCAnimation {
    private final String name;
    private final List<CCTexture2D> frames = new ArrayList<>();

    public static CCAnimation animation(String name) {
        return new CCAnimation(name);
    }

    protected CCAnimation(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public void addFrame(String filename) {
        frames.add(CCTextureCache.sharedTextureCache().addImage(filename));
    }

    public List<CCTexture2D> frames() {
        return frames;
    }
}
