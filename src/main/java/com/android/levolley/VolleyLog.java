/*
 * Formats messages with the US locale and writes them to the Android log under TAG, which callers
 * may reassign.
 */
package com.android.levolley;

import android.util.Log;

import java.util.Locale;

/**
 * Logging of the request queue (VolleyLog).
 */
public class VolleyLog {
	public static String TAG = "Volley";

	public static void d(String format, Object... args) {
		Log.d(TAG, String.format(Locale.US, format, args));
	}

	public static void e(String format, Object... args) {
		Log.e(TAG, String.format(Locale.US, format, args));
	}
}
