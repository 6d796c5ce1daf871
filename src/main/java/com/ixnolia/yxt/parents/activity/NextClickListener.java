/*
 * Passes the text of ModifyPhoneActivity's phone field to submitPhone(), but only after
 * checkInput() accepts the input.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	final ModifyPhoneActivity	activity;

	NextClickListener (ModifyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (View v) {
		/* 校验用户输入 */
		if (activity.checkInput()) {
			activity.submitPhone(activity.phoneEdit.getText().toString());
		}
	}

}
