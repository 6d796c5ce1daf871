/*
 * Passes each successful response body to ClassNotificationActivity.parseNotices and then logs it;
 * onFailure is empty, so a failed request changes nothing through this callback.
 */
package com.ixnolia.yxt.parents;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class NoticeLoadCallback extends RequestCallBack<String> {
	final ClassNotificationActivity activity;

	NoticeLoadCallback(ClassNotificationActivity activity0) {
		activity = activity0;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {
		activity.parseNotices(responseinfo.result.toString());
		Log.e("ZHANKKK", responseinfo.result.toString());
	}
}
