/*
 * Takes a phone number, prefilled from an optional "phone" extra, and validates it.
 * SendForgetPwdCodeTask then requests a reset code on a new thread behind a 20-second loading
 * dialog. When the base class calls onInitViews, the trimmed number goes to
 * SetPwdByCaptchaActivity and this screen closes.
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
 * 忘记密码：输入手机号获取验证码
 */
public class ForgetPwdActivity extends BaseActivity {
	EditText phoneInput;

	/**
	 * Emptiness is checked before format, so each case shows its own message and focuses the
	 * field.
	 */
	final boolean checkInput() {
		String phone = phoneInput.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.show(this, R.string.remind_input_cellphone);
			phoneInput.requestFocus();
			return false;
		}
		if (!StringUtils.IsPhoneNumb(phone)) {
			ToastUtils.show(this, R.string.remind_input_valid_cellphone);
			phoneInput.requestFocus();
			return false;
		}
		return true;
	}

	final void sendCode(String phone) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new SendForgetPwdCodeTask(this, phone.trim())).start();
	}

	/**
	 * 验证码已发送，去设置新密码
	 */
	@Override
	protected void onInitViews() {
		Intent intent = new Intent(this, SetPwdByCaptchaActivity.class);
		// Reads the field again, so an edit made during the request changes the number passed on.
		intent.putExtra("phone", phoneInput.getText().toString().trim());
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		showTitle(getString(R.string.forget_pwd));
		phoneInput = (EditText) findViewById(R.id.forget_pwd_phone_edit);
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("phone")) {
			phoneInput.setText(extras.getString("phone"));
		}
		findViewById(R.id.forget_pwd_send).setOnClickListener(new ForgetPwdClickListener(this));
	}
}
