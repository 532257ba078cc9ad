// Stand-in for the cocos2d engine's org.cocos2d.sound.SoundEngine (engine not in the repo; see README).
package org.cocos2d.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays res/raw effects through a SoundPool, and pauses, resumes and stops the background music's
 * MediaPlayer.
 */
public class SoundEngine {
    private static final SoundEngine instance = new SoundEngine();

    private SoundPool pool;
    private final Map<Integer, Integer> effects = new HashMap<>();
    private MediaPlayer current;

    public static SoundEngine sharedEngine() {
        return instance;
    }

    private SoundEngine() {
    }

    // ---------------------------------------------------------------- effects

    public synchronized void preloadEffect(Context ctx, int resId) {
        if (effects.containsKey(resId))
            return;
        if (pool == null)
            pool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()).build();
        effects.put(resId, pool.load(ctx, resId, 1));
    }

    /** Plays an effect once (loading it first if needed); returns the stream id. */
    public synchronized int playEffect(Context ctx, int resId) {
        preloadEffect(ctx, resId);
        return pool.play(effects.get(resId), 1f, 1f, 1, 0, 1f);
    }

    public synchronized void realesAllEffects() {
        if (pool != null)
            pool.release();
        pool = null;
        effects.clear();
    }

    // ---------------------------------------------------------------- background music

    public synchronized void pauseSound() {
        if (current != null && current.isPlaying())
            current.pause();
    }

    public synchronized void resumeSound() {
        if (current != null && !current.isPlaying())
            current.start();
    }

    /**
     * Unlike the engine, which stops the player, this stub only pauses it and then drops the
     * reference without releasing it, so the player is neither reset nor freed.
     */
    public synchronized void stopSound() {
        if (current != null && current.isPlaying())
            current.pause();
        current = null;
    }

    public synchronized boolean isPlayingSound() {
        return current != null && current.isPlaying();
    }

    public synchronized void realesAllSounds() {
        if (current != null)
            current.release();
        current = null;
    }
}
