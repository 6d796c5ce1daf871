/*
 * Runs off the UI thread to fetch property entries for the given type ids and search key into the
 * activity's exams list, then reports to the activity's handler, coding each outcome as the hash
 * code of a fixed string that the handler must compare against.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.os.Message;

import com.ixnolia.yxt.parents.helper.OSSHelper;

import java.util.Collections;

/** 在后台加载属性列表，并通知界面结果 */
class PropertyListLoader implements Runnable {

	final ChildAssessmentActivity activity;

	PropertyListLoader(ChildAssessmentActivity activity, String mBerTypeIds, String searchKey) {
		this.activity = activity;

		this.mBerTypeIds = mBerTypeIds;
		this.searchKey = searchKey;
	}

	private final String searchKey;

	private final String mBerTypeIds;

	public void run() {

		try {
			activity.exams = OSSHelper.getInstance().listProperties(mBerTypeIds, searchKey);
			// An empty result is reported with the same code as a failure, but with no exception
			// object attached.
			if (activity.exams.size() > 0) {
				Collections.sort(activity.exams);
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				activity.baseHandler.sendEmptyMessage("LOADING_EXCEPTION".hashCode());
			}

		} catch (Exception e) {

			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e;
			activity.baseHandler.sendMessage(message);

		} finally {

			// Runs on every path, so the loading indicator is dismissed after success, an empty
			// result and an error alike.
			activity.DismisLoading();

		}
	}
}
