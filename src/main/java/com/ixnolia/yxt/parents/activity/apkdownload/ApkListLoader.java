/*
 * Loads the app list on a worker thread through OSSHelper, stores it in activity.apkList, and
 * reports success, failure or an exception to the activity's baseHandler.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.Apk;
import com.ixnolia.yxt.parents.helper.OSSHelper;

import java.util.List;

/**
 * 取精品资源的应用列表，结果放进activity.apkList，经baseHandler通知
 */
class ApkListLoader implements Runnable {

	final ApkDownLoadActivity activity;

	ApkListLoader(ApkDownLoadActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			List<Apk> apks = OSSHelper.getInstance().listAppInfos();
			if (apks != null) {
				// Set before the message is sent, so the handler finds the new list.
				activity.apkList = apks;
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				activity.baseHandler.sendEmptyMessage("LOADING_FAIL".hashCode());
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e;
			activity.baseHandler.sendMessage(message);
		} finally {
			// Runs on every path, including after an exception.
			activity.DismisLoading();
		}
	}
}
