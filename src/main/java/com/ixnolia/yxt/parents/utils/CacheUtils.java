/*
 * Static helpers that read and write single values in the app-private SharedPreferences file named
 * "config". The preferences object is fetched once, from the first context passed in, and every
 * later call reuses it, whatever context that call passes. Missing keys read as false, 0 or the
 * empty string.
 */
package com.ixnolia.yxt.parents.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtils {
	private static SharedPreferences sp;

	public static void deleteString(Context context, String key) {
		if (sp == null) {
			sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		// commit() writes synchronously on the calling thread, and its boolean result is
		// discarded.
		sp.edit().remove(key).commit();
	}

	public static boolean getBoolean(Context context, String key) {
		if (sp == null) {
			sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		return sp.getBoolean(key, false);
	}

	public static int getInt(Context context, String key) {
		if (sp == null) {
			sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		return sp.getInt(key, 0);
	}

	public static String getString(Context context, String key) {
		if (sp == null) {
			sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		return sp.getString(key, "");
	}

	public static void setBoolean(Context context, String key, boolean value) {
		if (sp == null) {
			sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		sp.edit().putBoolean(key, value).commit();
	}

	public static void setInt(Context context, String key, int value) {
		if (sp == null) {
			sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		sp.edit().putInt(key, value).commit();
	}

	public static void setString(Context context, String key, String value) {
		if (sp == null) {
			sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		sp.edit().putString(key, value).commit();
	}
}
