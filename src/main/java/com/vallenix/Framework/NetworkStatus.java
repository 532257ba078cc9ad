/*
 * Reports whether the device has a connected active network, asking the ConnectivityManager of the
 * given context.
 */
package com.vallenix.Framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network availability.
 */
public final class NetworkStatus
{
	private NetworkStatus() {}
	
	/**
	 * True when an active network is connected.
	 */
	public static boolean isConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service counts as offline.
		if(cm == null)
			return false;
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
