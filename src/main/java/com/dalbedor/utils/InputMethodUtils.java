/*
 * Shows, hides and toggles the soft keyboard and reports whether a view is its active target. Each
 * method fetches the system InputMethodManager from the given context. Three methods store it in a
 * shared static field that every call overwrites.
 */
package com.dalbedor.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 手机键盘操作
 * */
public class InputMethodUtils {
	
	private static InputMethodManager inputMethodManager;
	/**是否显示键盘*/ 
	public static boolean isShow(Context context, View view) {
		// Returns true when the given view is the one the input method is currently serving.
		return ((InputMethodManager) context.getSystemService (Context.INPUT_METHOD_SERVICE)).isActive (view);
	}
	/**动态隐藏键盘*/
	public static void hide(Context context) {
		// The context must be an Activity or the cast throws ClassCastException. peekDecorView
		// returns null before the window's decor exists, and then nothing happens.
		View view = ((Activity) context).getWindow ().peekDecorView ();
		if (view != null){
			// A null token means the decor view is not attached to a window, so there is nothing
			// to hide.
			if(view.getWindowToken ()!= null){
				inputMethodManager = (InputMethodManager) context.getSystemService (Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow (view.getWindowToken (), 0);
			}
		}
	}
	/**动态打开键盘*/
	public static void show(Context context, View view) {
		inputMethodManager = (InputMethodManager) context.getSystemService (Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED opens the keyboard even when the user has not asked for it explicitly.
		inputMethodManager.showSoftInput (view, InputMethodManager.SHOW_FORCED);
	}
	/**切换键盘*/
	public static void toggle(Context context) {
		inputMethodManager = (InputMethodManager) context.getSystemService (Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput (0,InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
