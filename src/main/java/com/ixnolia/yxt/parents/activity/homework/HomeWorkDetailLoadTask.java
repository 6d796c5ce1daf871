/*
 * Requests homework details for the given ids on a background thread. It stores the parsed list in
 * the activity's notice and signals the outcome through the activity's handler, using codes built
 * from string hash codes.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class HomeWorkDetailLoadTask implements Runnable {

	final HomeWorkDetailActivity activity;

	private final String homeworkIds;

	HomeWorkDetailLoadTask(HomeWorkDetailActivity act, String homeworkIds) {
		this.activity = act;
		this.homeworkIds = homeworkIds;
	}

	public void run() {
		try {

			final ServerFeedBack message = ServerHelper.getInstance()
					.getHomeworkNotice(homeworkIds);

			// Any status other than 1 is a failure and carries the server's message.
			if (message.getStatus() == 1) {
				activity.notice.setHomeworkList(FeedBackAnalyzeHelper
						.getInstance().getHomeWorkListAnalyz(message));

				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE"
						.hashCode());
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = message.getMsg();
				this.activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			// Here the payload is the exception object itself, not its message text.
			msg.obj = e;
			this.activity.baseHandler.sendMessage(msg);
		} finally {
			// The loading indicator is closed on success, on failure and on exception.
			this.activity.DismisLoading();
		}
	}
}
