package com.vallenix.Caffeine;

import android.content.Context;

/**
 * Global context holder, set by the activity at start.
 */
public final class ContextUtil
{
	public static Context CONTEXT;
	
	private ContextUtil() {}
}
