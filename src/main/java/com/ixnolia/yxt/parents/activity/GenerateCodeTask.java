/*
 * Runnable that requests a verification code for a phone number, passing the logged-in user's type
 * and a fixed mode string, and reports to the base handler. Status 1 sends the success hash code,
 * any other status sends the fail code with the server message, and an exception sends the
 * exception code with the exception object.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;
import android.util.Log;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class GenerateCodeTask implements Runnable {
	private final String phone;
	final RegisterActivity activity;

	GenerateCodeTask(RegisterActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		try {
			// App.loginUser must be set before this runs; if it is null, the resulting exception
			// falls into the exception branch below.
			ServerFeedBack feedBack = ServerHelper.getInstance()
					.generateCode(phone, App.loginUser.getUserType(),
							"phonenotexist");
			Log.e("TAG", feedBack.getStatus()+"");
			if (feedBack.getStatus() == 1) {
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE"
						.hashCode());
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(message);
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
