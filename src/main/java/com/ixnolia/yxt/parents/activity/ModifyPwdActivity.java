/*
 * Changes the password: checkInput validates three trimmed fields in a fixed order, and
 * submitPasswordChange sends the old and new password on a background thread behind a loading
 * dialog. onInitViews simply closes the screen.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity {

	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;

	/**
	 * The order is old empty, new empty, new length, confirm empty, new same as old, confirm
	 * mismatch; the first failure shows a message, focuses its field and returns.
	 */
	final boolean checkInput() {

		String oldPwd = oldPwdEdit.getText().toString().trim();
		if (StringUtils.isEmpty(oldPwd)) {
			ToastUtils.show(this, R.string.tip_enter_old_password);
			oldPwdEdit.requestFocus();
			return false;
		}
		String newPwd = newPwdEdit.getText().toString().trim();
		if (StringUtils.isEmpty(newPwd)) {
			ToastUtils.show(this, R.string.tip_enter_new_password);
			newPwdEdit.requestFocus();
			return false;
		}
		// Trimmed length must be 6 to 12; "abc12" has 5 characters and fails.
		if (newPwd.length() < 6
				|| newPwd.length() > 12) {
			ToastUtils.show(this, "密码长度有误:6-12位");
			newPwdEdit.requestFocus();
			return false;
		}

		String checkPwd = confirmPwdEdit.getText().toString().trim();
		if (StringUtils.isEmpty(checkPwd)) {
			ToastUtils.show(this, R.string.tip_enter_new_confirm_password);
			confirmPwdEdit.requestFocus();
			return false;
		}

		if (oldPwd.equals(newPwd)) {
			ToastUtils.show(this, R.string.tip_new_old_pass_error);
			newPwdEdit.requestFocus();
			return false;
		}

		if (!newPwd.equals(checkPwd)) {
			ToastUtils.show(this, R.string.tip_passowrd_confirm_pass_error);
			confirmPwdEdit.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 发起密码修改请求
	 */
	final void submitPasswordChange(String oldPwd, String newPwd) {
		// The loading dialog has a timeout of 20 while SubmitPasswordTask runs on a new thread.
		ShowTimeOutLoading(getString(R.string.tip_submitting), 20, false, false);
		Thread t = new Thread(new SubmitPasswordTask(this, oldPwd, newPwd));
		t.start();
	}

	/**
	 * Closes the screen and does nothing else.
	 */
	@Override
	protected void onInitViews() {
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);
		showTitle(getString(R.string.modify_pass_word));
		showRightText(getString(R.string.save));
		setRightClickListener(new SubmitClickListener(this));
		oldPwdEdit = (EditText) findViewById(R.id.modify_pwd_old_edit);
		newPwdEdit = (EditText) findViewById(R.id.modify_pwd_new_edit);
		confirmPwdEdit = (EditText) findViewById(R.id.modify_pwd_confirm_edit);
	}
}
