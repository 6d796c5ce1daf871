/*
 * Sends a user name change to the server on a worker thread and reports to NameEditActivity's
 * baseHandler. On status 1 it stores the name on App.loginUser and then sends LOADING_SUCCESE;
 * otherwise it sends LOADING_FAIL with the server message, or LOADING_EXCEPTION with the thrown
 * exception.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class NameEditSubmitTask implements Runnable {
	final NameEditActivity	activity;
	private final String		name;

	NameEditSubmitTask (NameEditActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void run () {
		try {
			ServerFeedBack fb = ServerHelper.getInstance().modifyUserName(name);
			if (fb.getStatus() != 1) {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = fb.getMsg();
				activity.baseHandler.sendMessage(msg);
			} else {
				// The cached user is updated before the success message is sent, so the handler
				// already sees the new name.
				App.loginUser.setUserName(name);
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			// The dialog is closed in finally, so it goes away on success, failure and exception
			// alike.
			activity.DismisLoading();
		}

	}
}
