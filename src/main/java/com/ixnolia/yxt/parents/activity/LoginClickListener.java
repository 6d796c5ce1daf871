/*
 * Handles the login button. Once checkInput passes, it calls requestLogin with the phone text
 * trimmed of surrounding whitespace and the password exactly as typed.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity loginActivity) {
		super();
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.checkInput()) {
			this.activity.requestLogin(this.activity.phoneEdit.getText()
					.toString().trim(), this.activity.passwordEdit.getText()
					.toString());
		}
	}

}
