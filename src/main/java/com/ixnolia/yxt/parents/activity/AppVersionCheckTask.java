/*
 * Checks the server's app version for the logged-in user type, off the UI thread. On status 1 it
 * parses the upgrade info, stores it in App and stamps the installed version name onto it. When
 * comparaAppVersion returns true, it posts the "APP_UPGRADE_REMIND" hash to the MainActivity
 * handler after a one second delay.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.AppUpgradeInfo;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * @Title:app升级更新的检查的线程
 */
class AppVersionCheckTask implements Runnable {

	@Override
	public void run() {
		try {
			ServerFeedBack response = ServerHelper.getInstance()
					.getAppVersion(App.loginUser.getUserType());
			// Other statuses send nothing, and any exception is only printed, so no reminder
			// appears in those cases.
			if (response.getStatus() == 1) {
				AppUpgradeInfo info = FeedBackAnalyzeHelper.getInstance()
						.getUpgradeInfoAnalyz(response);
				App.setAppUpgradeInfo(info);
				App.getAppUpgradeInfo().setNowApp_versionName(
						Statics.GetAppNowVersionName());
				info.setNowApp_versionName(App.getAppUpgradeInfo()
						.getNowApp_versionName());
				if (App.getAppUpgradeInfo().comparaAppVersion()) {
					this.activity.baseHandler.sendEmptyMessageDelayed(
							"APP_UPGRADE_REMIND".hashCode(), 1000);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final MainActivity activity;

	AppVersionCheckTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

}
