package com.ixnolia.yxt.parents.ceping;

import android.util.Log;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class LoadNoticesTask implements Runnable {
	final ObserveActivity activity;

	LoadNoticesTask(ObserveActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs off the UI thread and assigns activity.notices there, while the UI thread reads it; the
	 * swap reaches the adapter only when message 0 is handled.
	 */
	public void run() {
		try {
			ServerFeedBack backString = ServerHelper.getInstance().observe(
					App.loginUser.getBabyList().get(Statics.currentBabyIndex)
							.getBabyId()
							+ "");
			activity.notices = FeedBackAnalyzeHelper.getInstance()
					.listNoticeAnalyzNewss(backString);

			Log.e("TAG", activity.notices.size()+"-------------------------------我是万恶的分割线-------------------------------");
			// A result is shown after 0.5 s, an empty one ends the refresh after 2 s. If an
			// exception is thrown, it is logged and the refresh is ended as for an empty result.
			if (activity.notices.size() > 0) {
				activity.handler.sendEmptyMessageDelayed(0, 500);
			} else {
				activity.handler.sendEmptyMessageDelayed(1, 2000);
			}

			
		} catch (Exception e) {
			Log.e("TAG", "load notices failed", e);
			activity.handler.sendEmptyMessage(1);
		}
	}
}
