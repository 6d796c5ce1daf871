/*
 * Changes the password on the server from a worker thread and reports to ModifyPwdActivity's
 * baseHandler. On status 1 it stores the new password on App.loginUser and saves the phone number
 * and new password through SpHelper before sending LOADING_SUCCESE. Otherwise it sends
 * LOADING_FAIL with the server text, or LOADING_EXCEPTION with the exception.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.helper.SpHelper;

class SubmitPasswordTask implements Runnable {
	final ModifyPwdActivity	activity;
	private final String				oldPwd;
	private final String				newPwd;

	SubmitPasswordTask (ModifyPwdActivity activity, String oldPwd, String newPwd) {
		this.activity = activity;
		this.oldPwd = oldPwd;
		this.newPwd = newPwd;
	}

	@Override
	public void run () {
		try {
			ServerFeedBack fb = ServerHelper.getInstance().modifyPassword(oldPwd, newPwd);
			// Local state changes only after the server accepts, so a rejected or failed change
			// leaves the cached and saved login as it was.
			if (fb.getStatus() == 1) {
				App.loginUser.setPassword(newPwd);
				SpHelper.getInstance().SaveUserLoginInfo(App.loginUser.getPhoneNum(), newPwd);
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = fb.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			// The dialog is dismissed in finally, after whichever message was sent.
			activity.DismisLoading();
		}
	}
}
