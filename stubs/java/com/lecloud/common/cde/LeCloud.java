package com.lecloud.common.cde;

import android.content.Context;

/**
 * Stand-in for the LeCloud start-up of its native CDE streaming engine, which can't run here:
 * it only records whether the engine was started.
 */
public class LeCloud {

	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static void destory() {
		context = null;
	}

	public static boolean isStarted() {
		return context != null;
	}
}
