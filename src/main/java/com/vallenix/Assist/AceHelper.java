package com.vallenix.Assist;

import com.vallenix.Interface.SceneManager_Interface;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;

/**
 * Static configuration and state of the framework. The activity fills it in AceHelperSet before
 * the director is set up; G loads and saves the user settings kept here.
 */
public final class AceHelper
{
	// 화면 (design size handed to CCDirector.setScreenSize)
	public static float SCREEN_WIDTH	= 960.0f;
	public static float SCREEN_HEIGHT	= 1600.0f;
	
	// 플랫폼
	public static boolean ALARM_ENABLE;
	
	// 매니저
	public static SceneManager_Interface m_SceneManager;
	public static PopupManager m_PopupManager;
	public static ActionManager m_ActionManager;
	public static EffectManager m_EffectManager;
	
	// 유저 설정 (saved by G)
	public static boolean m_bSound			= true;
	public static boolean m_bBGM			= true;
	public static boolean m_bVibrate		= true;
	public static boolean m_bReview			= false;
	public static boolean m_bMessageAlarm	= true;
	public static int m_iGameSpeed			= 3;
	public static int m_iSaveVer;
	public static String m_sUID;
	public static boolean m_bLoadSaveFile;
	
	// 사운드 리소스 (R.raw ids, 0 = none)
	public static int m_iPopupSoundResID;
	public static int m_iButtonSoundResID;
	
	private AceHelper() {}
}
