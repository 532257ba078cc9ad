// Stand-in for the cocos2d engine's org.cocos2d.nodes.CCTextureCache (engine not in the repo; see README).
package org.cocos2d.nodes;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

/**
 * Loads images from the app's assets, once per path. Only the bounds are decoded (nothing is
 * drawn). A missing file is an error naming the path.
 */
public class CCTextureCache {
    private static final CCTextureCache instance = new CCTextureCache();
    private final Map<String, CCTexture2D> textures = new HashMap<>();

    public static CCTextureCache sharedTextureCache() {
        return instance;
    }

    public synchronized CCTexture2D addImage(String path) {
        CCTexture2D tex = textures.get(path);
        if (tex != null)
            return tex;
        Context ctx = CCDirector.sharedDirector().getActivity();
        if (ctx == null)
            throw new IllegalStateException("CCTextureCache: no view attached to CCDirector, cannot load " + path);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = ctx.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            throw new RuntimeException("Image not found in assets: " + path, e);
        }
        tex = new CCTexture2D(path, Math.max(0, o.outWidth), Math.max(0, o.outHeight));
        textures.put(path, tex);
        return tex;
    }
}
