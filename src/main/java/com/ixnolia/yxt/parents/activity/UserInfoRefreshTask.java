/*
 * Refreshes the logged-in user for MainActivity, off the UI thread. On status 1 it replaces
 * App.loginUser with the parsed server data, copies over the password read before the replacement,
 * and sends the "LOADING_SUCCESE" hash. Other statuses send nothing, exceptions are only printed,
 * and finally dismisses the loading dialog either way.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * @Title:刷新当前用户信息的网络请求线程
 */
class UserInfoRefreshTask implements Runnable {
	
	final MainActivity activity;

	UserInfoRefreshTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack result = ServerHelper.getInstance().getUserInfo();
			if (result.getStatus() == 1) {
				// 解析用户信息，保留登录时记下的密码
				String password = App.loginUser.getPassword();
				App.loginUser = FeedBackAnalyzeHelper.getInstance()
						.loginAnalyz(result);
				App.loginUser.setPassword(password);
				this.activity.baseHandler
						.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.activity.DismisLoading();
		}
	}

}
