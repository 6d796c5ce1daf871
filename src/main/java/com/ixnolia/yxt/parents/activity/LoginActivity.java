/*
 * Login screen that validates the phone and password and runs the login on a background thread
 * behind a timed loading dialog. On creation it fills the fields from SpHelper's saved login info.
 * If this is not the first login and a password is saved, it also starts the login straight away.
 * onInitViews records the current time in SpHelper, clears the first-login flag and moves on to
 * MainActivity.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.User;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.ixnolia.yxt.parents.utils.CacheUtils;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {
	EditText phoneEdit, passwordEdit;

	/**
	 * Shows the loading tip with timeout argument 20, then hands the credentials to LoginTask on a
	 * new thread so the UI thread is not blocked.
	 */
	final void requestLogin(String phoneNo, String pwd) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new LoginTask(this, phoneNo, pwd)).start();

	}


	/**
	 * Checks run in order: phone empty, phone format, trimmed password empty. The first failure
	 * toasts, focuses that field and returns false, so the later checks are skipped.
	 */
	final boolean checkInput() {
		String phoneNo = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phoneNo)) {
			ToastUtils.show(this, R.string.phone_null_prompt);
			phoneEdit.requestFocus();
			return false;
		}
		if (!StringUtils.IsPhoneNumb(phoneNo)) {
			ToastUtils.show(this, R.string.phone_format_error_prompt);
			phoneEdit.requestFocus();
			return false;
		}
		String pwd = passwordEdit.getText().toString().trim();
		if (StringUtils.isEmpty(pwd)) {
			ToastUtils.show(this, R.string.password_null_prompt);
			passwordEdit.requestFocus();
			return false;
		}
		return true;
	}

	private void ensureTopBar() {

		// Returning user: if a password is saved, the fields are filled, the credentials are
		// copied into CacheUtils, and login starts without a tap.
		if (!SpHelper.getInstance().IsFristLogin()) {
			User user = SpHelper.getInstance().GetUserLoginInfo();
			if (user.getPassword() != null) {
				String phoneNo = user.getPhoneNum() + "";
				String pwd = user.getPassword();

				phoneEdit.setText(phoneNo);
				passwordEdit.setText(pwd);

				CacheUtils.setString(getApplicationContext(), "ZHANGHAO",phoneNo);
				CacheUtils.setString(getApplicationContext(), "MIMA", pwd);
				requestLogin(phoneNo, pwd);

			}
		} else {
			// First login: only fills the fields and does not log in; errors reading the saved
			// info are logged and ignored.
			try {
				User user = SpHelper.getInstance().GetUserLoginInfo();
				if (user.getPassword() != null) {
					String phoneNo = user.getPhoneNum() + "";
					// A saved phone number of 0 becomes "0" here and counts as none, so the field
					// stays empty, but "0" is still cached under ZHANGHAO.
					if (!"0".equals(phoneNo)) {
						phoneEdit.setText(phoneNo);// 不是0在设置,否则不显示
					}
					String pwd = user.getPassword();
					passwordEdit.setText(pwd);
					CacheUtils.setString(getApplicationContext(), "ZHANGHAO",phoneNo);
					CacheUtils.setString(getApplicationContext(), "MIMA", pwd);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onInitViews() {

		// Keeps the saved time from moving backwards: a stored 1000 with now at 5000 saves 5000,
		// while a stored value ahead of now stays.
		if (SpHelper.getInstance().getNetTime() < System.currentTimeMillis()) {
			SpHelper.getInstance().saveNetTime(System.currentTimeMillis());
		}
		// With the flag cleared, the next launch takes the auto-login branch of ensureTopBar.
		SpHelper.getInstance().SetFirstLoginFlag(false);
		startActivity(new Intent(this, MainActivity.class));
		finish();

	}

	@Override
	public void finish() {
		// Routes every finish call, including the one in onInitViews, to BaseActivity's
		// Superfinish.
		Superfinish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_login);

		phoneEdit = (EditText) findViewById(R.id.lg_phone_edit);
		passwordEdit = (EditText) findViewById(R.id.lg_password_edit);
		findViewById(R.id.lg_layout).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.lg_forget_pwd_text).setOnClickListener(new ForgetPwdClickListener2(this));
		findViewById(R.id.lg_register_text).setOnClickListener(new RegisterClickListener(this));
		// Runs after the fields are bound, because it may fill them and start a login.
		ensureTopBar();

	}
}
