package com.iflytek.voiceads.update.core.util;

/**
 * App facts that are needed where no Context is at hand.
 */
public class AppUtils {

	/**
	 * @return the package of the running app, from the process's ActivityThread; null when none
	 *         is running
	 */
	public static String getPackageName() {
		// Uses reflection on a framework class. Any failure, including a missing method, returns
		// null.
		try {
			return (String) Class.forName("android.app.ActivityThread")
					.getMethod("currentPackageName").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}
}
