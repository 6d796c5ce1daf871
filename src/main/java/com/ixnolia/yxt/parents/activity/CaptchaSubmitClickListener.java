/*
 * On click, runs checkInput and, only if it passes, checks the typed captcha against the
 * activity's phone number.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

class CaptchaSubmitClickListener implements View.OnClickListener{
		final FillInCaptchaActivity activity;
		
		CaptchaSubmitClickListener(final FillInCaptchaActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			if(activity.checkInput())
				activity.checkCaptcha(activity.phone, activity.captchaInput.getText().toString());
		}
		
	}
