/*
 * Changes the account phone number: checkInput rejects an empty or malformed number and
 * submitPhone sends it on a background thread behind a timed loading dialog. onInitViews then
 * opens FillInCaptchaActivity with the type and the number, and a 256 result from there closes
 * this screen.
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
 * 修改手机
 */
public class ModifyPhoneActivity extends BaseActivity {

	EditText phoneEdit;

	/**
	 * An empty entry is checked before the format check, so each case gets its own message.
	 */
	final boolean checkInput() {

		String phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			ToastUtils.show(this, R.string.tip_enter_phone);
			phoneEdit.requestFocus();
			return false;
		}
		if (!StringUtils.IsPhoneNumb(phone)) {
			ToastUtils.show(this, R.string.tip_phone_incorrect);
			phoneEdit.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * SubmitPhoneTask runs on a new thread so the UI thread is not blocked.
	 */
	final void submitPhone(String phone) {
		ShowTimeOutLoading(getString(R.string.tip_submitting),
				20, false, false);
		Thread t = new Thread(new SubmitPhoneTask(this, phone));
		t.start();
	}

	@Override
	protected void onInitViews() {

		// The number is read again from the edit box, without trimming.
		Intent toCaptcha = new Intent(this, FillInCaptchaActivity.class);
		Bundle b = new Bundle();
		b.putString("type",
				getString(R.string.fillin_modify_phone));
		b.putString("phone", phoneEdit.getText()
				.toString());
		toCaptcha.putExtras(b);
		startActivityForResult(toCaptcha, 256);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Result 256 from the captcha screen closes this screen too.
		if (resultCode == 256) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_phone);
		showTitle(getString(R.string.fillin_modify_phone));
		phoneEdit = (EditText) findViewById(R.id.modify_phone_edit);
		findViewById(R.id.modify_phone_submit).setOnClickListener(
				new NextClickListener(this));
	}

}
