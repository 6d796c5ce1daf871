/*
 * Logs in for LoginActivity off the UI thread. On status 1 it replaces App.loginUser with the
 * parsed user, overwrites its phone and password with the typed values, saves them through
 * SpHelper and sends the "LOADING_SUCCESE" hash. A non-1 status and a thrown exception are sent
 * under the "LOADING_FAIL" and "LOADING_EXCEPTION" hashes, and finally dismisses the loading
 * dialog.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.ixnolia.yxt.parents.utils.CacheUtils;

/**
 * @Title:登录网络异步请求分装的线程
 */
class LoginTask implements Runnable {

	final LoginActivity activity;

	private final String phone;

	private final String password;

	LoginTask(LoginActivity loginActivity, String phone, String password) {
		super();
		this.activity = loginActivity;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			// 把登陆的账号信息存储进缓存
			CacheUtils.setString(this.activity.getApplicationContext(),
					"ZHANGHAO", this.phone);
			CacheUtils.setString(this.activity.getApplicationContext(),
					"MIMA", this.password);
			// App.loginUser must already be non-null here, because its user type is read before
			// the new user is parsed.
			ServerFeedBack result = ServerHelper.getInstance().appLogin(
					this.phone, this.password,
					App.loginUser.getUserType());

			if (result.getStatus() == 1) {
				// 解析用户信息
				App.loginUser = FeedBackAnalyzeHelper.getInstance()
						.loginAnalyz(result);
				// 手机号和密码使用登录时输入的值
				App.loginUser.setPhoneNum(Long.parseLong(this.phone));
				App.loginUser.setPassword(this.password);
				// 保存最近登录的手机号和密码作为下次默认登录数据
				SpHelper.getInstance().SaveUserLoginInfo(
						App.loginUser.getPhoneNum(),
						App.loginUser.getPassword());
				this.activity.baseHandler
						.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = result.getMsg();
				this.activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			this.activity.baseHandler.sendMessage(msg);
		} finally {
			this.activity.DismisLoading();
		}

	}

}
