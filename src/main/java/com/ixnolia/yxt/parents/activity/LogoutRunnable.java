/*
 * Logs out on the server from a worker thread. Failures are only printed, and the finally block
 * always closes loading and sends code 256 to SettingActivity's baseHandler.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.helper.ServerHelper;

class LogoutRunnable implements Runnable{
	private final String userName;
final SettingActivity activity;
	
	LogoutRunnable(SettingActivity activity,String userName) {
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
		}

	}
}
