/*
 * Asks the server for the latest app version on a worker thread and tells SettingActivity, through
 * its baseHandler, whether an upgrade exists or the installed version is already the newest. The
 * parsed upgrade info is stored in App with the running version name attached. The loading view is
 * dismissed on every path.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.AppUpgradeInfo;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class CheckUpgradeRunnable implements Runnable{
	
	final SettingActivity activity;
		
	CheckUpgradeRunnable(SettingActivity activity) {
		this.activity=activity;
	}

	public void run() {
		try {

			ServerFeedBack serverFeedBack = ServerHelper.getInstance()
					.getAppVersion(App.loginUser.getUserType());
			// Any status other than 1 sends no message, so only the loading view closes.
			if (serverFeedBack.getStatus() == 1) {
				AppUpgradeInfo appUpgradeInfo = FeedBackAnalyzeHelper
						.getInstance()
						.getUpgradeInfoAnalyz(serverFeedBack);
				App.setAppUpgradeInfo(appUpgradeInfo);
				App.getAppUpgradeInfo().setNowApp_versionName(
						Statics.GetAppNowVersionName());
				appUpgradeInfo.setNowApp_versionName(App
						.getAppUpgradeInfo().getNowApp_versionName());

				// Message codes are a string's hashCode, so the receiving handler must compare
				// against the hashCode of the same string.
				if (App.getAppUpgradeInfo().comparaAppVersion()) {
					activity.baseHandler
							.sendEmptyMessage("APP_UPGRADE_REMIND".hashCode());
				} else {
					activity.baseHandler
							.sendEmptyMessage("REMIND_UPGRADE_IS_LASTEST".hashCode());

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.DismisLoading();
		}
	}

}
