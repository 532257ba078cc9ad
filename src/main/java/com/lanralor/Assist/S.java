/*
 * Static holder for shared references that other code reaches as S.field. Only Achievement_2 is
 * set here, at class load; every other field stays null until assigned elsewhere.
 */
package com.lanralor.Assist;

import com.vallenix.Assist.U;
import com.vallenix.Manager.ResourcesManager;
import com.vallenix.System.MovieView;
import com.lanralor.Activity.AppStartActivity;
import com.lanralor.Manager.SceneManager;

public final class S {
	// Activity
	public static AppStartActivity MainActivity = null;

	// Assist
	public static U U;

	// Managers
	public static ResourcesManager ResourcesManager;
	public static SceneManager SceneManager;
	
	// for other
	public static G G;
	public static MovieView MovieView;
	
	public static Achievement Achievement_2 = Achievement.GetInstance();
}
