/*
 * Background job that asks the server to check a phone and captcha pair and reports the result to
 * the activity's handler. Status 1 sends code 256; any other status sends the fail code with the
 * server's text; a thrown exception sends the exception code with the exception.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class CheckCaptchaTask implements Runnable {
		final FillInCaptchaActivity activity;
		private final String phone, code;
		
		CheckCaptchaTask(final FillInCaptchaActivity activity, final String phone, final String code){
			this.activity = activity;
			this.phone = phone;
			this.code = code;
		}
		
		@Override
		public void run() {
			try {
				ServerFeedBack feedback = ServerHelper.getInstance().checkCode(phone, code);
				
				if(feedback.getStatus() == 1)//成功
					activity.baseHandler.sendEmptyMessage(256);
				else{
					Message msg = new Message();
					msg.what = "LOADING_FAIL".hashCode();
					msg.obj = feedback.getMsg();
					activity.baseHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				Message msg = new Message();
				msg.what = "LOADING_EXCEPTION".hashCode();
				msg.obj = e;
				activity.baseHandler.sendMessage(msg);
			}
			finally{
				// Sits in finally, so the loading indicator closes even after an exception.
				activity.DismisLoading();
			}
		}
	}
