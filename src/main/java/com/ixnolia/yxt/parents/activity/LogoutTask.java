/*
 * Runnable that asks the server to log out the given token. Whether or not that call throws, it
 * then dismisses loading, sends empty message 256, clears all static data, sets the first-login
 * flag and restarts at LoginActivity.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.helper.SpHelper;

class LogoutTask implements Runnable {
	private final String token;
	final PersonalInfoActivity activity;

	LogoutTask(PersonalInfoActivity activity, String token) {
		this.activity = activity;
		this.token = token;
	}

	@Override
	public void run() {
		try {
			ServerHelper.getInstance().appLogout(token);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.DismisLoading();
			activity.baseHandler.sendEmptyMessage(256);
			Statics.clearAllStaticsData();
			SpHelper.getInstance().SetFirstLoginFlag(true);
			Intent intent = new Intent(activity,
					LoginActivity.class);
			// CLEAR_TASK together with NEW_TASK empties the current task, so back navigation
			// cannot return to screens from the logged-out session.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}
}
