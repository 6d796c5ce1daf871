package com.lecloud.common.base.util;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logger
{
	public static void d(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg)
	{
		Log.i(tag, msg);
	}

	public static void i(String tag, String msg, Throwable tr)
	{
		Log.i(tag, msg, tr);
	}

	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr)
	{
		Log.e(tag, msg, tr);
	}
}
