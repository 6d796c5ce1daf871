/*
 * Reloads recipes after a pull-down; message 8 rebinds the list after one second, and message 9
 * only stops the refresh, either after two seconds or at once on error.
 */
package com.ixnolia.yxt.garden.newspager;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class RefreshRecipeRunnable implements Runnable {
	private final String date;
	final TodayRecipeActivity activity;

	RefreshRecipeRunnable(TodayRecipeActivity activity, String date) {
		this.activity = activity;
		this.date = date;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().listRecipe(App.loginUser.getKinderId(),date);
			// A failed request throws below; code 9 then ends the refresh.
			activity.notices = FeedBackAnalyzeHelper.getInstance().listNEWSNoticeAnalyz(feedBack);
			// On an empty result the adapter keeps its old list, since message 9 does not rebind.
			if (activity.notices.size() > 0)// 延时刷新
				activity.handler.sendEmptyMessageDelayed(8, 1 * 1000);
			else// 延时取消
				activity.handler.sendEmptyMessageDelayed(9, 2 * 1000);
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(9);
		} finally {
			activity.DismisLoading();
		}
	}
}
