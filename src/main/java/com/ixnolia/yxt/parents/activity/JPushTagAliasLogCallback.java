/*
 * Logs the result of a JPush tag and alias request under the "JPush" tag. Code 0 is logged as
 * success and 6002 as a timeout, both at info level; any other code is logged as an error with its
 * number, and alias and tags are ignored.
 */
package com.ixnolia.yxt.parents.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 接收设置别名和标签的结果
 */
class JPushTagAliasLogCallback implements TagAliasCallback {

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
		case 0:
			logs = "Set tag and alias success";
			Log.i("JPush", logs);
			break;
		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			Log.i("JPush", logs);
			break;
		default:
			logs = "Failed with errorCode = " + code;
			Log.e("JPush", logs);
		}
	}

}
