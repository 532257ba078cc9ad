// Stand-in for the cocos2d engine's org.cocos2d.nodes.CCLabel (engine not in the repo; see README).
// Nothing is drawn: a label keeps its text, box and (from CCSprite) colour and opacity.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
    public enum TextAlignment {
        LEFT, CENTER, RIGHT
    }

    private String string;

    /** A label whose box (content size) is dimensions, the text aligned in it. */
    public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName,
            float fontSize) {
        return new CCLabel(string, dimensions, alignment, fontName, fontSize);
    }

    protected CCLabel(String string, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize) {
        this.string = string;
        setContentSize(dimensions.width, dimensions.height);
    }

    public void setString(CharSequence s) {
        string = s == null ? "" : s.toString();
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return "CCLabel \"" + string + "\"";
    }
}
