/*
 * Sets a new password for the phone number from the "phone" extra, using the SMS code the user
 * types. checkInput checks the code and then the password. resetPassword sends both through
 * ForgetPasswordTask on a worker thread. onInitViews shows a success toast and closes the screen.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;

/**
 * 凭短信验证码设置新密码
 */
public class SetPwdByCaptchaActivity extends BaseActivity {
	String phone;
	EditText passwordEdit, captchaEdit;

	/**
	 * The code only has to be non-empty. The trimmed password must be 6 to 12 characters, so
	 * "abc12" fails and "abc123" passes.
	 */
	final boolean checkInput() {
		if (StringUtils.isEmpty(captchaEdit.getText().toString().trim())) {
			ToastUtils.show(this, R.string.remind_input_captcha);
			captchaEdit.requestFocus();
			return false;
		}
		String pwd = passwordEdit.getText().toString().trim();
		if (pwd.length() < 6 || pwd.length() > 12) {
			ToastUtils.show(this, R.string.pwd_rule);
			passwordEdit.requestFocus();
			return false;
		}
		return true;
	}

	final void resetPassword(String phone, String password, String captcha) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		// ForgetPasswordTask 的参数名与 ServerHelper.appForgetPassword 错位，按位置传递即为 (新密码, 验证码)
		new Thread(new ForgetPasswordTask(this, phone, password.trim(), captcha.trim())).start();
	}

	@Override
	protected void onInitViews() {
		ToastUtils.show(this, R.string.set_pwd_success);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd_by_captcha);
		showTitle(getString(R.string.set_pwd));
		// The number is also formatted into the hint text. A missing extra puts "null" into that
		// text.
		phone = getIntent().getStringExtra("phone");
		((TextView) findViewById(R.id.setpwd_phone_text)).setText(getString(R.string.remind_sms_had_send_to_this_phone, phone));
		captchaEdit = (EditText) findViewById(R.id.setpwd_captcha_edit);
		passwordEdit = (EditText) findViewById(R.id.setpwd_password_edit);
		findViewById(R.id.setpwd_submit).setOnClickListener(new SetPwdClickListener(this));
	}
}
