/*
 * Static wrappers over android.util.Log that log only while DEBUG is true, which the static
 * initializer sets on class load; e logs at info level.
 */
package com.eldanex.player;

import android.util.Log;

public class PlayerLog {
	public static boolean DEBUG = false;
	static {
		DEBUG = true;
	}

	public static void e(String tag, String msg) {
		i(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (DEBUG)
			Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (DEBUG)
			Log.d(tag, msg);
	}

	public static void printStackTrace(Exception e) {
		if (DEBUG) {
			e.printStackTrace();
		}
	}
}
