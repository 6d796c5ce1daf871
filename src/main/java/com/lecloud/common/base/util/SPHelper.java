package com.lecloud.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one named SharedPreferences file.
 */
public class SPHelper
{
	private final SharedPreferences mPrefs;

	public SPHelper(Context context, String name)
	{
		mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key)
	{
		return mPrefs.getString(key, null);
	}

	public void putString(String key, String value)
	{
		mPrefs.edit().putString(key, value).apply();
	}
}
