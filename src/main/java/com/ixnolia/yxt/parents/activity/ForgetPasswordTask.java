/*
 * Runnable that resets a password on the server from phone, captcha and new password, then reports
 * to the activity's base handler. Status 1 sends the success code, any other status sends the fail
 * code with the server message, and an exception sends the exception code with the exception
 * object. Each code is the hashCode of a fixed string, so the receiver must compare against the
 * same hashes.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class ForgetPasswordTask implements Runnable {
	private final String phone;
	private final String captcha;
	private final String newPassword;
	final SetPwdByCaptchaActivity activity;

	ForgetPasswordTask(SetPwdByCaptchaActivity activity, String phone, String captcha,
			String newPassword) {
		this.activity = activity;
		this.phone = phone;
		this.captcha = captcha;
		this.newPassword = newPassword;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance()
					.appForgetPassword(phone, "2", captcha, newPassword);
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
			// Being in finally, this clears the loading indicator after success, failure and
			// exception alike.
			activity.DismisLoading();
		}
	}
}
