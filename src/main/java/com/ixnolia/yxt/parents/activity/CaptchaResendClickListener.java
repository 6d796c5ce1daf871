/*
 * On click, removes this listener from the resend button so that further taps do nothing, then
 * requests a new captcha for the stored phone.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class CaptchaResendClickListener implements View.OnClickListener{

		final FillInCaptchaActivity activity;
		
		CaptchaResendClickListener(final FillInCaptchaActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.resendButton.setOnClickListener(null);
			activity.sendCaptcha(activity.phone);
		}
		
	}
