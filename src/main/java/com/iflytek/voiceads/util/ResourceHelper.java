package com.iflytek.voiceads.util;

import android.content.Context;

/**
 * Finds the host app's resources by name, since the SDK has no R of its own.
 */
public class ResourceHelper {

	/**
	 * @return the id, or 0 when the app has no such resource
	 */
	public static int getResourceId(Context context, String defType, String name) {
		// Looks in the app's own package, with defType such as "layout" or "drawable".
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}
}
