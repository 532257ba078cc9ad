// Stand-in for the cocos2d engine's org.cocos2d.types.ccColor4B (engine not in the repo; see README).
package org.cocos2d.types;

/** An RGBA colour, 0..255 per channel. */
public class ccColor4B {
    public static final ccColor4B ccBLACK = new ccColor4B(0, 0, 0, 255);

    public int r, g, b, a;

    public ccColor4B(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static ccColor4B ccc4(int r, int g, int b, int a) {
        return new ccColor4B(r, g, b, a);
    }

    @Override
    public String toString() {
        return "ccColor4B(" + r + "," + g + "," + b + "," + a + ")";
    }
}
