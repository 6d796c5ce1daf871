/*
 * Checks an SMS code sent to the phone given in the extras. The check, resend and phone-change
 * requests each run on a new thread, and their results come back to handleMessage as codes
 * 256-258. A Timer drives the resend countdown, whose ticks arrive as 259 carrying the seconds
 * left. A correct code either changes the logged-in user's phone (modify mode) or stores it on
 * Statics.registerUser and opens ParentsDataActivity.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.SpHelper;

import java.util.Timer;

/**
 * 填写验证码：注册或修改手机号（extra "type"），可倒计时后重发
 */
public class FillInCaptchaActivity extends BaseActivity {
	private static final int COUNTDOWN_SECONDS = 60;
	/**
	 * Seconds left in the countdown; startCountdown resets it to 60.
	 */
	int countdownSeconds;
	TextView resendButton;
	String phone;
	EditText captchaInput;
	private boolean modifyPhone;
	/**
	 * Non-null exactly while a countdown runs; handleMessage relies on this to tell whether the
	 * resend button is free.
	 */
	private Timer timer;

	final boolean checkInput() {
		if (StringUtils.isEmpty(captchaInput.getText().toString().trim())) {
			ToastUtils.show(this, R.string.remind_input_captcha);
			captchaInput.requestFocus();
			return false;
		}
		return true;
	}

	final void checkCaptcha(String phone, String code) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new CheckCaptchaTask(this, phone, code.trim())).start();
	}

	final void sendCaptcha(String phone) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new SendCaptchaTask(this, phone)).start();
	}

	private void startCountdown() {
		// Cancels any earlier timer so two countdowns never tick together.
		stopCountdown();
		countdownSeconds = COUNTDOWN_SECONDS;
		// Removing the listener blocks resends until the countdown ends.
		resendButton.setOnClickListener(null);
		resendButton.setText(getString(R.string.remind_sms_had_send_count_down, countdownSeconds));
		timer = new Timer();
		// First tick after one second, then one every second.
		timer.schedule(new CaptchaCountdownTask(this), 1000, 1000);
	}

	private void stopCountdown() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 256:// 验证码正确
			if (modifyPhone) {
				ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
				new Thread(new ModifyPhoneNumberTask(this, phone)).start();
			} else {
				// Long.parseLong throws on a phone containing non-digits, so the extra must be
				// numeric.
				Statics.registerUser.setPhoneNum(Long.parseLong(phone));
				startActivity(new Intent(this, ParentsDataActivity.class));
			}
			break;
		case 257:// 已重发
			startCountdown();
			break;
		case 258:// 手机号已修改
			App.loginUser.setPhoneNum(Long.parseLong(phone));
			// Stores the new number with the existing password so the saved login pair matches.
			SpHelper.getInstance().SaveUserLoginInfo(App.loginUser.getPhoneNum(), App.loginUser.getPassword());
			// Result 256 tells the caller that the number changed.
			setResult(256);
			finish();
			break;
		case 259:// 倒计时
			int seconds = (Integer) msg.obj;
			if (seconds > 0) {
				resendButton.setText(getString(R.string.remind_sms_had_send_count_down, seconds));
			} else {
				stopCountdown();
				resendButton.setText(R.string.resend_captcha);
				resendButton.setOnClickListener(new CaptchaResendClickListener(this));
			}
			break;
		default:
			// 重发失败时恢复重发按钮
			if (timer == null && (msg.what == LOADING_FAIL.hashCode() || msg.what == LOADING_EXCEPTION.hashCode())) {
				resendButton.setOnClickListener(new CaptchaResendClickListener(this));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_in_captcha);
		showTitle(getString(R.string.fill_in_captcha));
		Bundle extras = getIntent().getExtras();
		phone = extras.getString("phone");
		// Any type other than the modify string is treated as registration.
		modifyPhone = getString(R.string.fillin_modify_phone).equals(extras.getString("type"));
		((TextView) findViewById(R.id.captcha_phone_text)).setText(getString(
				modifyPhone ? R.string.you_will_receive_sms_to_modify_phoneNumb
						: R.string.remind_sms_had_send_to_this_phone, phone));
		captchaInput = (EditText) findViewById(R.id.captcha_input);
		resendButton = (TextView) findViewById(R.id.captcha_resend);
		findViewById(R.id.captcha_submit).setOnClickListener(new CaptchaSubmitClickListener(this));
		// The countdown starts on entry, as the code counts as already sent.
		startCountdown();
	}

	@Override
	protected void onDestroy() {
		stopCountdown();
		super.onDestroy();
	}
}
