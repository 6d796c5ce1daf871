/*
 * Click handler that, once the registration screen's checkInput passes, starts the captcha flow
 * for the phone number typed in phoneEdit.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	SendCodeClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.checkInput()) {
			activity.startCaptcha(activity.phoneEdit.getText().toString());
		}
	}
}
