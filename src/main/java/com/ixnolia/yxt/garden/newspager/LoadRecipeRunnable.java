/*
 * Fetches the kindergarten's recipes for the date, parses them into the activity's shared notices
 * field, and signals RecipeHandler.
 */
package com.ixnolia.yxt.garden.newspager;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * Loads recipes for a date on a worker thread and reports back with handler codes 0 or 2.
 */
class LoadRecipeRunnable implements Runnable {
	private final String date;
	final TodayRecipeActivity activity;

	LoadRecipeRunnable(TodayRecipeActivity activity, String date) {
		this.activity = activity;
		this.date = date;
	}

	@Override
	public void run() {
		// Exceptions are swallowed, so a failed load sends no message and leaves the shown list
		// unchanged, while finally still dismisses the loading dialog.
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().listRecipe(App.loginUser.getKinderId(), date);
			activity.notices = FeedBackAnalyzeHelper.getInstance().listNEWSNoticeAnalyz(feedBack);
			if (activity.notices.size() > 0)
				activity.handler.sendEmptyMessage(0);
			else
				activity.handler.sendEmptyMessage(2);
		} catch (Exception e) {
		} finally {
			activity.DismisLoading();
		}
	}
}
