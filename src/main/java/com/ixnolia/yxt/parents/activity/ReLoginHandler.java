/*
 * Handler for the baby data edit screen that, on message 0, shows a short toast and calls
 * changeClassName with the logged-in user's id as a string; any other message does nothing.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixnolia.yxt.parents.App;

class ReLoginHandler extends Handler {
	final BabyDataEditActivity activity;

	ReLoginHandler(BabyDataEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity.getApplicationContext(), "您已完成当前操作，请重新登录！", Toast.LENGTH_SHORT).show();
			activity.changeClassName(App.loginUser.getUserId()+"");
			break;
		default:
			break;
		}
	}
}
