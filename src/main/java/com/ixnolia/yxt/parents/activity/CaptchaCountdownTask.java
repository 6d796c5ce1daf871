/*
 * Timer tick that lowers the activity's countdownSeconds by one and sends the new value to its
 * handler as a message with code 259.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import java.util.TimerTask;

class CaptchaCountdownTask extends TimerTask{
	final FillInCaptchaActivity activity;
	
	CaptchaCountdownTask(final FillInCaptchaActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.countdownSeconds--;
		Message msg = new Message();
		msg.what = 259;
		msg.obj = activity.countdownSeconds;
		activity.baseHandler.sendMessage(msg);
	}
}
