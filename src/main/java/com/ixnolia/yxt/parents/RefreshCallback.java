/*
 * xUtils callback that, on a successful response, calls
 * ClassNotificationActivity.bindTopBarCallbacks without reading the body; onFailure does nothing.
 */
package com.ixnolia.yxt.parents;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RefreshCallback extends RequestCallBack<String> {
	final ClassNotificationActivity activity;

	RefreshCallback(ClassNotificationActivity activity0) {
		activity = activity0;
	}

	@Override
	public void onFailure(HttpException httpexception, String s) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {
		activity.bindTopBarCallbacks();
	}
}
