// Stand-in for the cocos2d engine's org.cocos2d.types.ccColor3B (engine not in the repo; see README).
package org.cocos2d.types;

/** An RGB colour, 0..255 per channel. */
public class ccColor3B {
    public static final ccColor3B ccWHITE = new ccColor3B(255, 255, 255);
    public static final ccColor3B ccBLACK = new ccColor3B(0, 0, 0);
    public static final ccColor3B ccRED = new ccColor3B(255, 0, 0);

    public int r, g, b;

    public ccColor3B(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public static ccColor3B ccc3(int r, int g, int b) {
        return new ccColor3B(r, g, b);
    }

    @Override
    public String toString() {
        return "ccColor3B(" + r + "," + g + "," + b + ")";
    }
}
