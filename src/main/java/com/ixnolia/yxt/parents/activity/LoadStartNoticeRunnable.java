/*
 * Calls listStudents on a worker thread and parses the reply with listStartNotice into
 * activity.adList. Status 1 then sends message 0 to adHandler. Any other status, or any exception,
 * schedules START_MAIN_ACTIVITY on handler after 2000 ms.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class LoadStartNoticeRunnable implements Runnable{
final StartPageActivity activity;


	
	LoadStartNoticeRunnable(StartPageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack serverFeedBack = ServerHelper.getInstance()
					.listStudents();
			if (serverFeedBack.getStatus() == 1) {
				// adList is assigned before the message is sent, so StartPageHandler reads the new
				// list when it handles message 0.
				activity.adList = FeedBackAnalyzeHelper.getInstance()
						.listStartNotice(serverFeedBack);
				activity.adHandler.sendEmptyMessage(0);
			} else {
				activity.handler.sendEmptyMessageDelayed("START_MAIN_ACTIVITY".hashCode(),
						2000);
			}

		} catch (Exception e) {
			activity.handler.sendEmptyMessageDelayed("START_MAIN_ACTIVITY".hashCode(), 2000);
		}
	}

}
