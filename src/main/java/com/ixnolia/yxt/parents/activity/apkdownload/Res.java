/*
 * Looks up resource ids by name in the app's own package for the string, layout and id types,
 * through one shared instance.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

import android.content.Context;

/**
 * 按名字查资源id（通知栏布局和文字）
 */
public class Res {
	private static Res instance;
	private final Context context;

	private Res(Context context) {
		// The single instance keeps the application context, so it outlives whichever activity
		// first asked for it.
		this.context = context.getApplicationContext();
	}

	public static synchronized Res getInstance(Context context) {
		if (instance == null) {
			instance = new Res(context);
		}
		return instance;
	}

	private int get(String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists, so a missing name
		// gives 0 rather than an exception.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public int getString(String name) {
		return get(name, "string");
	}

	public int getLayout(String name) {
		return get(name, "layout");
	}

	public int getId(String name) {
		return get(name, "id");
	}
}
