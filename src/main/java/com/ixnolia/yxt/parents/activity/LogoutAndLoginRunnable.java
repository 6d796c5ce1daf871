/*
 * Logs the user out on the server, then closes loading whatever the outcome. It also sends code
 * 256 to baseHandler, clears static data, sets the first-login flag and restarts the app at
 * LoginActivity.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.helper.SpHelper;

class LogoutAndLoginRunnable implements Runnable{
	private final String userName;
final BabyDataEditActivity activity;
	
	LogoutAndLoginRunnable(BabyDataEditActivity activity,String userName) {
		this.activity=activity;
		this.userName = userName;
	}

	@Override
	public void run() {
		try {
			
			ServerHelper.getInstance().appLogout(userName);
	
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.DismisLoading();
			activity.baseHandler.sendEmptyMessage(256);
			Statics.clearAllStaticsData();
			SpHelper.getInstance().SetFirstLoginFlag(true);
			Intent intent = new Intent(
					activity,
					LoginActivity.class);
			// NEW_TASK with CLEAR_TASK discards the existing task, so Back from the login screen
			// cannot return to earlier screens.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
			
			
		}

	}
}
