package com.vallenix.Framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.vallenix.Manager.AppManager;

/**
 * Short toasts. Safe to call from any thread: the toast is shown on the main thread.
 */
public final class ToastMessage
{
	// distance from the top edge for ShowTop, in pixels
	private static final int TOP_OFFSET_Y = 100;
	
	private ToastMessage() {}
	
	public static void Show(String text)
	{
		Show(text, false);
	}
	
	/**
	 * At the top of the screen, where the computer player's cards are.
	 */
	public static void ShowTop(String text)
	{
		Show(text, true);
	}
	
	private static void Show(final String text, final boolean bTop)
	{
		final Context context = AppManager.GetMainContext();
		if(context == null)
			return;
		
		Runnable run = new Runnable()
		{
			@Override
			public void run()
			{
				Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
				if(bTop)
					toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, TOP_OFFSET_Y);
				toast.show();
			}
		};
		
		if(Looper.myLooper() == Looper.getMainLooper())
			run.run();
		else
			new Handler(Looper.getMainLooper()).post(run);
	}
}
