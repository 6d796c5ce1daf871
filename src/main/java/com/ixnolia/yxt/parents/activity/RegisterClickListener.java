/*
 * Handles the register button on the login screen. It sets the first-login flag through SpHelper
 * before opening RegisterActivity, so the join class handlers that check IsFristLogin call
 * ensureTopBar instead of registering.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.helper.SpHelper;

/**
 * @Title:注册按钮的点击监听
 */
class RegisterClickListener implements View.OnClickListener {

	final LoginActivity activity;

	RegisterClickListener(LoginActivity loginActivity) {
		super();
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		SpHelper.getInstance().SetFirstLoginFlag(true);// 注册时设置是第一次登录标志
		this.activity.startActivity(new Intent(this.activity,
				RegisterActivity.class));
	}

}
