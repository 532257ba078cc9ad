package com.vallenix.Assist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vallenix.Manager.AppManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Utilities of the app (held in S.U): random numbers, date and time text, number text, and the
 * Android intents for the browser, sharing and e-mail, and a progress dialog.
 */
public class U
{
	private static U m_Instance;
	
	private final Random m_Random = new Random();
	private ProgressDialog m_ProgressDialog;
	
	public static U GetInstance()
	{
		if(m_Instance == null)
			m_Instance = new U();
		return m_Instance;
	}
	
	public void Destroy()
	{
		HideProgressDialog();
		m_Instance = null;
	}
	
	// -----------------------------------------------------------------
	// 랜덤
	
	/**
	 * A random integer from min to max, both included.
	 */
	public int GetRandom(int min, int max)
	{
		if(max <= min)
			return min;
		return min + m_Random.nextInt(max - min + 1);
	}
	
	// -----------------------------------------------------------------
	// 날짜, 시간
	
	public int GetCurrentYear()
	{
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	
	/** 1 to 12. */
	public int GetCurrentMonth()
	{
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}
	
	/** Today as yyyyMMdd, e.g. 20240131. */
	public int GetCurrentDayInt()
	{
		return Integer.parseInt(Format("yyyyMMdd"));
	}
	
	/** Now as yyyyMMddHHmmss; the first eight characters are the date. */
	public String GetCurrentDayTimeString()
	{
		return Format("yyyyMMddHHmmss");
	}
	
	/** Now as HH:mm. */
	public String GetTimeStringHM()
	{
		return Format("HH:mm");
	}
	
	/** Whole hours of an elapsed time in ms. */
	public int GetHour(long ms)
	{
		return (int)(ms / (60 * 60 * 1000));
	}
	
	/** Minutes within the hour of an elapsed time in ms (0 to 59). */
	public int GetMinuteS(long ms)
	{
		return (int)((ms / (60 * 1000)) % 60);
	}
	
	/** Seconds within the minute of an elapsed time in ms (0 to 59). */
	public int GetSecondS(long ms)
	{
		return (int)((ms / 1000) % 60);
	}
	
	private static String Format(String pattern)
	{
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
	
	// -----------------------------------------------------------------
	// 문자열
	
	/**
	 * Number text. Mode 2 uses the Korean four-digit units, dropping empty groups:
	 * 123456789 gives "1억 2345만 6789" and 50000000 gives "5000만".
	 */
	public String GetNumString(long value, int mode)
	{
		if(value == 0)
			return "0";
		
		final String[] units = { "", "만", "억", "조", "경" };
		String sign = (value < 0) ? "-" : "";
		long v = Math.abs(value);
		StringBuilder sb = new StringBuilder();
		// a long is below 10^19, so 경 (10^16) is the largest unit needed
		for(int i = 0; v > 0; i++)
		{
			long group = v % 10000;
			v /= 10000;
			if(group == 0)
				continue;
			String part = group + units[i];
			sb.insert(0, (sb.length() > 0) ? part + " " : part);
		}
		return sign + sb.toString();
	}
	
	public String GetUUID()
	{
		return UUID.randomUUID().toString();
	}
	
	public boolean IsStringEmptyOrNull(String s)
	{
		return s == null || s.length() == 0;
	}
	
	// -----------------------------------------------------------------
	// 인텐트
	
	public boolean CheckInstallPackage(String packageName)
	{
		try
		{
			AppManager.GetMainContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
	
	/** Opens the url (https://, market://) in the app that handles it. */
	public void CallWebBrowser(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		StartActivity(intent);
	}
	
	/** The share sheet with the subject and the text (the text may carry a link). */
	public void Share(Activity activity, String subject, String text)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, subject));
	}
	
	/** The mail app with the address and subject filled in. */
	public void sendEmail(String address, String subject)
	{
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		StartActivity(intent);
	}
	
	private static void StartActivity(Intent intent)
	{
		Context context = AppManager.GetMainContext();
		if(!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			context.startActivity(intent);
		}
		catch(ActivityNotFoundException e)
		{
			e.printStackTrace();
		}
	}
	
	// -----------------------------------------------------------------
	// 프로그레스
	
	/** A modal progress dialog over the activity; HideProgressDialog closes it. */
	public void ShowProgressDialog(final Activity activity, final String title, final String message)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if(m_ProgressDialog != null)
					m_ProgressDialog.dismiss();
				m_ProgressDialog = ProgressDialog.show(activity, title, message, true, false);
			}
		});
	}
	
	public void HideProgressDialog()
	{
		Activity activity = AppManager.GetMainActivity();
		Runnable hide = new Runnable()
		{
			@Override
			public void run()
			{
				if(m_ProgressDialog != null)
				{
					m_ProgressDialog.dismiss();
					m_ProgressDialog = null;
				}
			}
		};
		if(activity != null)
			activity.runOnUiThread(hide);
		else
			hide.run();
	}
}
