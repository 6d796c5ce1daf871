/*
 * Opens ForgetPwdActivity from the login screen. The typed phone is passed under the "phone" extra
 * only when it is non-empty and StringUtils.IsPhoneNumb accepts it.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalbedor.utils.StringUtils;

/**
 * @Title:忘记密码的点击监听
 */
class ForgetPwdClickListener2 implements View.OnClickListener {

	final LoginActivity activity;

	ForgetPwdClickListener2(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		// 在这个界面将手机号传给下一个界面
		String phone = this.activity.phoneEdit.getText().toString();
		Intent intent = new Intent(this.activity, ForgetPwdActivity.class);
		if (StringUtils.isEmpty(phone) || !StringUtils.IsPhoneNumb(phone)) {

		} else {
			Bundle bundle = new Bundle();
			bundle.putString("phone", phone);
			intent.putExtras(bundle);
		}
		// The activity starts on both paths, so an invalid number only means the next screen gets
		// no prefilled phone.
		this.activity.startActivity(intent);
	}

}
