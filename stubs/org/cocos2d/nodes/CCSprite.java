// Stand-in for the cocos2d engine's org.cocos2d.nodes.CCSprite (engine not in the repo; see README).
// Nothing is drawn: a sprite knows its image (read from assets/ for its size), shown rectangle,
// colour and opacity.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.protocols.CCRGBAProtocol;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode implements CCRGBAProtocol {
    private CCTexture2D texture;
    private CGRect rect = CGRect.make(0, 0, 0, 0);
    private int opacity = 255;
    private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

    /** A sprite showing the whole image at assets/path; a missing file is an error naming the path. */
    public static CCSprite sprite(String path) {
        return new CCSprite(path);
    }

    /** A sprite showing the part rect of the image at assets/path. */
    public static CCSprite sprite(String path, CGRect rect) {
        return new CCSprite(path, rect);
    }

    public CCSprite() {
        setAnchorPoint(0.5f, 0.5f);
    }

    public CCSprite(String path) {
        this();
        setTexture(CCTextureCache.sharedTextureCache().addImage(path));
        CGSize s = texture.getContentSize();
        setTextureRect(CGRect.make(0, 0, s.width, s.height));
    }

    public CCSprite(String path, CGRect r) {
        this();
        setTexture(CCTextureCache.sharedTextureCache().addImage(path));
        setTextureRect(r);
    }

    public CCTexture2D getTexture() {
        return texture;
    }

    /** Swaps the image; the shown rectangle stays until setTextureRect. */
    public void setTexture(CCTexture2D tex) {
        texture = tex;
    }

    /** The part of the image shown; it also becomes the content size. */
    public void setTextureRect(CGRect r) {
        rect = CGRect.make(r.origin.x, r.origin.y, r.size.width, r.size.height);
        setContentSize(r.size.width, r.size.height);
    }

    public CGRect getTextureRect() {
        return CGRect.make(rect.origin.x, rect.origin.y, rect.size.width, rect.size.height);
    }

    @Override
    public void setOpacity(int o) {
        opacity = o;
    }

    @Override
    public int getOpacity() {
        return opacity;
    }

    @Override
    public void setColor(ccColor3B c) {
        color = ccColor3B.ccc3(c.r, c.g, c.b);
    }

    @Override
    public ccColor3B getColor() {
        return ccColor3B.ccc3(color.r, color.g, color.b);
    }
}
