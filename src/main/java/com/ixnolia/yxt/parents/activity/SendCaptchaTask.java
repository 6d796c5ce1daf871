/*
 * Background job that asks the server to generate a verification code for a phone, passing the
 * user's type and the phonenotexist flag, then signals the captcha activity's handler. It sends
 * 257 on status 1, the fail code with the server message on any other status, or the exception
 * code with the exception if the call throws.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class SendCaptchaTask implements Runnable {
		final FillInCaptchaActivity activity;
		private final String phone;
		
		SendCaptchaTask(final FillInCaptchaActivity activity, final String phone){
			this.activity = activity;
			this.phone = phone;
		}
		
		@Override
		public void run() {
			try {
				ServerFeedBack feedback = ServerHelper.getInstance().generateCode(phone, App.loginUser.getUserType(),"phonenotexist");
				
				if(feedback.getStatus() == 1)//成功
					activity.baseHandler.sendEmptyMessage(257);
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
				// Dismisses the loading dialog on every path.
				activity.DismisLoading();
			}
		}
	}
