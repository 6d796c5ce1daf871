/*
 * Refreshes the logged-in user from the server in the background, replacing App.loginUser with the
 * parsed reply while keeping the password held in the old object. On status 1 it sends what = 7 to
 * the fragment's handler. Any other status leaves the user unchanged, and exceptions are only
 * printed.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.util.Log;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class UserInfoTask implements Runnable {
	final ActivitiesFragment fragment;

	UserInfoTask(ActivitiesFragment paramActivitiesFragment) {
		this.fragment = paramActivitiesFragment;
	}

	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().getUserInfo();
			Log.e("JIXIANCESHI",
					"B&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
			if (feedBack.getStatus() == 1) {
				// The password is read before the replacement so that the old value can be set
				// back on the newly parsed object.
				String password = App.loginUser.getPassword();
				App.loginUser = FeedBackAnalyzeHelper.getInstance()
						.loginAnalyz(feedBack);
				App.loginUser.setPassword(password);
				Log.e("JIXIANCESHI",
						"C&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
				this.fragment.handler.sendEmptyMessage(7);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
