/*
 * Runnable that asks the server to change the user's icon and, on status 1, stores the icon parsed
 * from the reply in App.loginUser before sending the success code to the base handler. Other
 * statuses send the fail code with the server message, exceptions send the exception code, and
 * loading is dismissed in all three cases.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class IconModifyTask implements Runnable {
	final PersonalInfoActivity activity;

	IconModifyTask(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().modifyUserIcon("icon");
			if (feedBack.getStatus() == 1) {
				// The icon is stored before the success message is queued, so a handler reading
				// loginUser on success already sees the new value.
				App.loginUser.setIcon(FeedBackAnalyzeHelper.getInstance().iconModifyAnalyz(feedBack));
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(message);
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e;
			activity.baseHandler.sendMessage(message);
		} finally {
			activity.DismisLoading();
		}
	}
}
