/*
 * Handler for the personal info screen that, on message 0, shows a short toast and calls
 * updateName with the logged-in user's id as a string; any other message is ignored.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixnolia.yxt.parents.App;

class QuitClassHandler extends Handler {
	final PersonalInfoActivity activity;

	QuitClassHandler(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity.getApplicationContext(), "您已成功退出当前班级，请重新登录！", Toast.LENGTH_SHORT).show();
			activity.updateName(App.loginUser.getUserId() + "");
			break;
		default:
			break;
		}
	}
}
