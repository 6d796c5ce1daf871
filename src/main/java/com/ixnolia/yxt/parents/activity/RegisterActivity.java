/*
 * Takes a phone number and checks it, then asks for a verification code through GenerateCodeTask
 * on a worker thread. Afterwards it opens FillInCaptchaActivity in register mode with that number.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;

/**
 * 注册：输入手机号获取验证码
 */
public class RegisterActivity extends BaseActivity {
	EditText phoneEdit;

	/**
	 * An empty field and an invalid number get different messages, and both cases return focus to
	 * the field.
	 */
	final boolean checkInput() {
		String phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.show(this, R.string.remind_input_cellphone);
			phoneEdit.requestFocus();
			return false;
		}
		if (!StringUtils.IsPhoneNumb(phone)) {
			ToastUtils.show(this, R.string.remind_input_valid_cellphone);
			phoneEdit.requestFocus();
			return false;
		}
		return true;
	}

	final void startCaptcha(String phone) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new GenerateCodeTask(this, phone)).start();
	}

	/**
	 * 验证码已发送，去填写验证码
	 */
	@Override
	protected void onInitViews() {
		Intent intent = new Intent(this, FillInCaptchaActivity.class);
		Bundle b = new Bundle();
		b.putString("type", getString(R.string.register));
		// Reads the field again at this point, trimmed, rather than reusing the number passed to
		// startCaptcha.
		b.putString("phone", phoneEdit.getText().toString().trim());
		intent.putExtras(b);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		showTitle(getString(R.string.parents_register));
		phoneEdit = (EditText) findViewById(R.id.register_phone_edit);
		findViewById(R.id.register_get_captcha).setOnClickListener(new SendCodeClickListener(this));
	}
}
