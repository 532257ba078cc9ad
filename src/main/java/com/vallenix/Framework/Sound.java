package com.vallenix.Framework;

import android.content.Context;

import org.cocos2d.sound.SoundEngine;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.AppManager;

/**
 * Effect sounds (res/raw ids) and background music, played through the engine's SoundEngine.
 * While the app has lost audio focus (m_bLostAudioFocus, set by the activity's focus listener)
 * nothing is played and the music stays paused.
 */
public final class Sound
{
	public static boolean m_bLostAudioFocus = false;
	
	private Sound() {}
	
	/**
	 * An effect sound, unless effect sounds are switched off (AceHelper.m_bSound).
	 */
	public static void PlayEffect(int resId)
	{
		if(!AceHelper.m_bSound)
			return;
		PlayEffectForce(resId);
	}
	
	/**
	 * An effect sound regardless of the effect switch (voice clips: the caller checks the voice
	 * setting).
	 */
	public static void PlayEffectForce(int resId)
	{
		if(m_bLostAudioFocus || resId == 0)
			return;
		Context context = AppManager.GetMainContext();
		if(context == null)
			return;
		SoundEngine.sharedEngine().playEffect(context, resId);
	}
	
	public static void PauseBgm()
	{
		SoundEngine.sharedEngine().pauseSound();
	}
	
	/**
	 * Resumes the paused music, unless audio focus is lost or the music setting is off.
	 */
	public static void ResumeBgm()
	{
		if(m_bLostAudioFocus || !AceHelper.m_bBGM)
			return;
		SoundEngine.sharedEngine().resumeSound();
	}
	
	public static void StopBgm()
	{
		SoundEngine.sharedEngine().stopSound();
	}
	
	public static boolean isPlayBgm()
	{
		return SoundEngine.sharedEngine().isPlayingSound();
	}
}
