/*
 * Click handler that, after checkInput passes, calls resetPassword with the activity's stored
 * phone, then the typed password, then the typed captcha, in that order.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class SetPwdClickListener implements View.OnClickListener {
	final SetPwdByCaptchaActivity activity;

	SetPwdClickListener(SetPwdByCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.checkInput()) {
			activity.resetPassword(activity.phone, activity.passwordEdit.getText()
					.toString(), activity.captchaEdit.getText().toString());
		}
	}
}
