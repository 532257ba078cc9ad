// Stand-in for the cocos2d engine's org.cocos2d.opengl.CCTexture2D (engine not in the repo; see README).
// Nothing is drawn, so a texture is only its image file and that image's size.
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
    private final String path;
    private final float width, height;

    public CCTexture2D(String path, float width, float height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public CGSize getContentSize() {
        return CGSize.make(width, height);
    }

    @Override
    public String toString() {
        return path;
    }
}
