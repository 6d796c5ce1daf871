/*
 * On click, requests a password-reset code for the typed phone number, but only if checkInput
 * accepts the form.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class ForgetPwdClickListener implements View.OnClickListener{

		final ForgetPwdActivity activity;
		
		ForgetPwdClickListener(final ForgetPwdActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			if(activity.checkInput()){
				activity.sendCode(activity.phoneInput.getText().toString());
			}
		}
		
	}
