/*
 * Shows Android AlertDialogs over the main activity. Each public Show variant captures its texts
 * and listeners in a Content whose Build fills an AlertDialog.Builder; the private Show looks up
 * the main activity and posts the building and showing to its UI thread, so callers may use any
 * thread.
 */
package com.vallenix.Framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.vallenix.Manager.AppManager;

/**
 * Android AlertDialogs over the main activity, built and shown on the UI thread.
 * A null listener only closes the dialog.
 */
public final class Dialog
{
	/**
	 * Only static methods; no instances.
	 */
	private Dialog() {}
	
	/** One button. */
	public static void Show(final String title, final String message, final String button,
			final DialogInterface.OnClickListener onClick)
	{
		Show(new Content()
		{
			@Override public void Build(AlertDialog.Builder builder)
			{
				builder.setTitle(title).setMessage(message).setPositiveButton(button, onClick);
			}
		});
	}
	
	/** Two buttons: positive (yes) and negative (no). */
	public static void Show(final String title, final String message, final String positiveText, final String negativeText,
			final DialogInterface.OnClickListener onPositive, final DialogInterface.OnClickListener onNegative)
	{
		Show(new Content()
		{
			@Override public void Build(AlertDialog.Builder builder)
			{
				builder.setTitle(title).setMessage(message)
					.setPositiveButton(positiveText, onPositive)
					.setNegativeButton(negativeText, onNegative);
			}
		});
	}
	
	/** Three buttons: positive, neutral and negative, in that order. */
	public static void Show(final String title, final String message, final String button1, final String button2, final String button3,
			final DialogInterface.OnClickListener onButton1, final DialogInterface.OnClickListener onButton2,
			final DialogInterface.OnClickListener onButton3)
	{
		Show(new Content()
		{
			@Override public void Build(AlertDialog.Builder builder)
			{
				builder.setTitle(title).setMessage(message)
					.setPositiveButton(button1, onButton1)
					.setNeutralButton(button2, onButton2)
					.setNegativeButton(button3, onButton3);
			}
		});
	}
	
	/** The given EditText as the dialog's content, with ok and cancel buttons. */
	public static void ShowEditText(final String title, final EditText input, final String okText, final String cancelText,
			final DialogInterface.OnClickListener onOk, final DialogInterface.OnClickListener onCancel)
	{
		Show(new Content()
		{
			@Override public void Build(AlertDialog.Builder builder)
			{
				builder.setTitle(title).setView(input)
					.setPositiveButton(okText, onOk)
					.setNegativeButton(cancelText, onCancel);
			}
		});
	}
	
	/**
	 * Defers the builder calls so they run later on the UI thread, against the activity found at
	 * call time.
	 */
	private interface Content
	{
		void Build(AlertDialog.Builder builder);
	}
	
	private static void Show(final Content content)
	{
		final Activity activity = AppManager.GetMainActivity();
		// With no activity, or one that is finishing, the request is dropped rather than queued,
		// so nothing appears later.
		if(activity == null || activity.isFinishing())
			return;
		
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The builder is made inside the runnable because it needs the activity and must
				// run on the UI thread.
				AlertDialog.Builder b = new AlertDialog.Builder(activity);
				content.Build(b);
				// No reference to the dialog is kept, so it cannot be dismissed from here; only
				// its buttons close it.
				b.create().show();
			}
		});
	}
}
