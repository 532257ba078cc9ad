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
	public static String APPID;
	public static String DATADIR_PATH;			// may be null: the app files dir is used then
	public static String EXTERNALDIR_PATH;		// may be null
	public static boolean ALARM_ENABLE;
	public static boolean POPUP_BACKTRANSCOLOR;	// dim the screen under a popup
	public static int BACKTRANSCOLOR_ALPHA		= 100;
	
	// 마켓
	public static boolean TSTORE;
	public static boolean GOOGLE;
	public static boolean OLLEH;
	public static boolean LGUPLUS;
	public static boolean NAVER;
	
	// pixel conversion helper of the app
	public static Object P;
	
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
