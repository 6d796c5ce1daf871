/*
 * Calls ServerHelper.generateCode on a worker thread with the entered phone, the logged-in user's
 * type and the fixed value "phonenotexist". It reports to ModifyPhoneActivity's baseHandler with
 * LOADING_SUCCESE on status 1, LOADING_FAIL with the server message otherwise, or
 * LOADING_EXCEPTION with the exception.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class SubmitPhoneTask implements Runnable {
	final ModifyPhoneActivity	activity;
	private final String				phone;

	SubmitPhoneTask (ModifyPhoneActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run () {
		try {
			ServerFeedBack fb = ServerHelper.getInstance().generateCode(phone, App.loginUser.getUserType(), "phonenotexist");
			if (fb.getStatus() != 1) {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = fb.getMsg();
				activity.baseHandler.sendMessage(msg);
			} else {
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			// The loading dialog is dismissed in finally, so it closes whether the call succeeded,
			// was refused or threw.
			activity.DismisLoading();
		}

	}

}
