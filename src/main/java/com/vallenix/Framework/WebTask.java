/*
 * Fetches a URL on a new thread named WebTask and hands the body to the listener on the activity's
 * UI thread. Download returns null on a non-200 status or any exception, so a null result means
 * the request failed.
 */
package com.vallenix.Framework;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET off the main thread; the result is handed to the listener on the main thread.
 */
public class WebTask
{
	private static final int TIMEOUT_MS = 10000;
	
	public interface StringListener
	{
		/** The response body as UTF-8 text, or null when the request failed. */
		void onComplete(String html);
	}
	
	private final Activity m_Activity;
	
	public WebTask(Activity activity)
	{
		m_Activity = activity;
	}
	
	public void Get(final String url, final StringListener listener)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				final String html = Download(url);
				// With no listener the download still runs and its result is dropped.
				if(listener == null)
					return;
				m_Activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						listener.onComplete(html);
					}
				});
			}
		}, "WebTask").start();
	}
	
	private static String Download(String url)
	{
		HttpURLConnection conn = null;
		try
		{
			conn = (HttpURLConnection)new URL(url).openConnection();
			// Connect and read each give up after 10 seconds; the timeout exception is caught and
			// yields null.
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			if(conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			
			InputStream in = conn.getInputStream();
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
				// Decoded as UTF-8 whatever charset the response declares.
				return out.toString("UTF-8");
			}
			finally
			{
				in.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			if(conn != null)
				conn.disconnect();
		}
	}
}
