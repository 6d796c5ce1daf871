package com.iflytek.voiceads.util;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's log calls, all on android.util.Log.
 */
public class AdLogger {

	/**
	 * Same as debug; both log at debug priority.
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void error(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

	/**
	 * Logs msg at the android.util.Log priority given (2 verbose ... 6 error), tagged with the
	 * package of the context.
	 */
	public static void log(Context context, String msg, int priority) {
		// A null context falls back to the fixed tag instead of throwing.
		Log.println(priority, context != null ? context.getPackageName() : "Ad_Android_SDK", msg);
	}
}
