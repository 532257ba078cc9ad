package com.vallenix.Manager;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Holds the main activity and the application context for the framework. When the app is started
 * by an alarm there is no activity, and the receiver hands its context in through SetContext.
 */
public final class AppManager
{
	// physical screen in pixels, read by DeviceInfoSet
	public static int LCD_WIDTH;
	public static int LCD_HEIGHT;
	
	private static Activity m_MainActivity;
	private static Context m_Context;
	
	private AppManager() {}
	
	public static void SetMainActivity(Activity activity)
	{
		m_MainActivity = activity;
		if(activity != null)
			m_Context = activity.getApplicationContext();
	}
	
	public static Activity GetMainActivity()
	{
		return m_MainActivity;
	}
	
	public static void SetContext(Context context)
	{
		m_Context = context;
	}
	
	/**
	 * The main activity while it exists, else the context given to SetContext.
	 */
	public static Context GetMainContext()
	{
		if(m_MainActivity != null)
			return m_MainActivity;
		return m_Context;
	}
	
	public static void DeviceInfoSet()
	{
		Context context = GetMainContext();
		if(context == null)
			return;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		LCD_WIDTH = dm.widthPixels;
		LCD_HEIGHT = dm.heightPixels;
	}
	
	public static void Destroy()
	{
		m_MainActivity = null;
		m_Context = null;
	}
}
