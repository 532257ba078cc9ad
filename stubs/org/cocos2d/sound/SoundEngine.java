// Stand-in for the cocos2d engine's org.cocos2d.sound.SoundEngine (engine not in the repo; see README).
package org.cocos2d.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays res/raw sounds: short effects through a SoundPool, background music through MediaPlayers
 * (one per sound, one playing at a time).
 */
public class SoundEngine {
    private static final SoundEngine instance = new SoundEngine();

    private SoundPool pool;
    private final Map<Integer, Integer> effects = new HashMap<>();
    private final Map<Integer, MediaPlayer> sounds = new HashMap<>();
    private MediaPlayer current;
    private float effectsVolume = 1, soundsVolume = 1;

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
        return pool.play(effects.get(resId), effectsVolume, effectsVolume, 1, 0, 1f);
    }

    public synchronized void setEffectsVolume(float volume) {
        effectsVolume = volume;
    }

    public synchronized void realesAllEffects() {
        if (pool != null)
            pool.release();
        pool = null;
        effects.clear();
    }

    // ---------------------------------------------------------------- background music

    public synchronized void preloadSound(Context ctx, int resId) {
        if (sounds.containsKey(resId))
            return;
        // MediaPlayer.create returns null when the sound cannot be opened.
        MediaPlayer mp = MediaPlayer.create(ctx, resId);
        if (mp != null)
            sounds.put(resId, mp);
    }

    /** Plays a sound from its start (stopping the one playing); loop repeats it. */
    public synchronized void playSound(Context ctx, int resId, boolean loop) {
        preloadSound(ctx, resId);
        MediaPlayer mp = sounds.get(resId);
        if (current != null && current != mp && current.isPlaying())
            current.pause();
        current = mp;
        if (mp == null)
            return;
        mp.setLooping(loop);
        mp.setVolume(soundsVolume, soundsVolume);
        mp.seekTo(0);
        mp.start();
    }

    public synchronized void pauseSound() {
        if (current != null && current.isPlaying())
            current.pause();
    }

    public synchronized void resumeSound() {
        if (current != null && !current.isPlaying())
            current.start();
    }

    public synchronized void stopSound() {
        if (current != null && current.isPlaying())
            current.pause();
        current = null;
    }

    public synchronized boolean isPlayingSound() {
        return current != null && current.isPlaying();
    }

    public synchronized void setSoundVolume(float volume) {
        soundsVolume = volume;
        if (current != null)
            current.setVolume(volume, volume);
    }

    public synchronized void realesAllSounds() {
        for (MediaPlayer mp : sounds.values())
            mp.release();
        sounds.clear();
        current = null;
    }
}
