package com.vallenix.Framework;

import android.content.res.Resources;

import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.ResourcesManager;

/**
 * String resources (R.string) for the game code.
 */
public final class Res
{
	private Res() {}
	
	/**
	 * The text of the string resource, formatted with the arguments when there are any
	 * (as Context.getString(id, args)).
	 */
	public static String GetString(int resId, Object... formatArgs)
	{
		Resources res = ResourcesManager.GetInstance().GetResources();
		if(res == null)
			res = AppManager.GetMainContext().getResources();
		
		if(formatArgs == null || formatArgs.length == 0)
			return res.getString(resId);
		return res.getString(resId, formatArgs);
	}
}
