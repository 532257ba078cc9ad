// Stand-in for the cocos2d engine's org.cocos2d.layers.CCColorLayer (engine not in the repo; see README).
package org.cocos2d.layers;

import org.cocos2d.protocols.CCRGBAProtocol;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/** A plain coloured rectangle (nothing is drawn; it keeps its colour, opacity and size). */
public class CCColorLayer extends CCLayer implements CCRGBAProtocol {
    private ccColor3B color;
    private int opacity;

    public static CCColorLayer node(ccColor4B color, float w, float h) {
        return new CCColorLayer(color, w, h);
    }

    protected CCColorLayer(ccColor4B c, float w, float h) {
        color = ccColor3B.ccc3(c.r, c.g, c.b);
        opacity = c.a;
        setContentSize(w, h);
    }

    @Override
    public void setColor(ccColor3B c) {
        color = ccColor3B.ccc3(c.r, c.g, c.b);
    }

    @Override
    public ccColor3B getColor() {
        return ccColor3B.ccc3(color.r, color.g, color.b);
    }

    @Override
    public void setOpacity(int o) {
        opacity = o;
    }

    @Override
    public int getOpacity() {
        return opacity;
    }
}
