/*
 * Background job that asks the server to delete notices with an empty argument, signals the
 * activity's own handler with message 0 on status 1, sends exceptions to the base handler, and
 * dismisses loading in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class DeleteNoticesTask implements Runnable {
	final PersonalInfoActivity activity;

	DeleteNoticesTask(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance()
					.newDeleteNoticesyuansuo("");
			// Any status other than 1 sends no message, so the screen only sees the loading
			// indicator go away.
			if (feedBack.getStatus() == 1) {
				activity.handler.sendEmptyMessage(0);
			} 
		} catch (Exception e) {
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e;
			activity.baseHandler.sendMessage(message);
		} finally {
			activity.DismisLoading();
		}
	}
}
