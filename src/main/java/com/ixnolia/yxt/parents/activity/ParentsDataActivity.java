/*
 * Collects the parent's registration data: nickname, password, an optional invite code and an
 * avatar. checkInput validates the fields in order. submitRegister sends them through
 * ParentRegisterTask2 on a worker thread, together with the phone number from
 * Statics.registerUser. onInitViews stores the login and restarts at LoginActivity. A picked
 * avatar file is kept in Statics.userImgFile, which onCreate clears first.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.base.BaseGetImageFragment.GetImgInterface;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.SpHelper;

import java.io.File;

/**
 * 注册：填写家长资料（头像、昵称、密码、可选的邀请码）
 */
public class ParentsDataActivity extends BaseActivity implements GetImgInterface {
	EditText inviteEdit, passwordEdit, nickNameEdit;
	ImageView avatarView;

	/**
	 * Checks the trimmed nickname (2 to 15 characters), password (6 to 12) and invite code, in
	 * that order, and stops at the first failure with a toast and focus. For example, nickname
	 * "Lee" with password "12345" fails on the password. An empty invite code passes; a non-empty
	 * one must pass Statics.decodeInviteCode.
	 */
	final boolean checkInput() {
		String name = nickNameEdit.getText().toString().trim();
		if (name.length() < 2 || name.length() > 15) {
			ToastUtils.show(this, R.string.remind_input_nickname);
			nickNameEdit.requestFocus();
			return false;
		}
		String pwd = passwordEdit.getText().toString().trim();
		if (pwd.length() < 6 || pwd.length() > 12) {
			ToastUtils.show(this, R.string.pwd_rule);
			passwordEdit.requestFocus();
			return false;
		}
		String code = inviteEdit.getText().toString().trim();
		if (!StringUtils.isEmpty(code) && !Statics.decodeInviteCode(code)) {
			ToastUtils.show(this, R.string.invite_code_error);
			inviteEdit.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 凭邀请码注册，参数按 ServerHelper.parentRegisterByInviteCode 的顺序传递
	 */
	final void submitRegister(String inviteCode) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 30, false, false);
		// Appending "" turns the phone number into a String. The avatar argument is the literal
		// "icon", and six fields are sent empty. inviteCode must not be null, because it is
		// trimmed.
		new Thread(new ParentRegisterTask2(this, Statics.registerUser.getPhoneNum() + "",
				nickNameEdit.getText().toString().trim(), passwordEdit.getText().toString().trim(), "icon",
				"", "", "", "", "", "", inviteCode.trim())).start();
	}

	/**
	 * 注册成功：保存账号并回到登录页自动登录
	 */
	@Override
	protected void onInitViews() {
		SpHelper.getInstance().SaveUserLoginInfo(Statics.registerUser.getPhoneNum(),
				passwordEdit.getText().toString().trim());
		SpHelper.getInstance().SetFirstLoginFlag(false);
		Intent intent = new Intent(this, LoginActivity.class);
		// NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
		// login screen does not return to registration.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	public void onGetImg(File file) {
		// A null file leaves the earlier choice in place. Otherwise the whole file is decoded at
		// full size into the avatar view.
		if (file != null) {
			Statics.userImgFile = file;
			avatarView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		}
	}

	@Override
	public void onGetDefaultImg() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parents_data);
		showTitle(getString(R.string.fill_in_parents_data));
		showRightText(getString(R.string.next_step));
		setRightClickListener(new ParentsDataNextListener(this));
		avatarView = (ImageView) findViewById(R.id.parents_data_avatar);
		nickNameEdit = (EditText) findViewById(R.id.parents_data_nickname_edit);
		passwordEdit = (EditText) findViewById(R.id.parents_data_password_edit);
		inviteEdit = (EditText) findViewById(R.id.parents_data_invite_edit);
		avatarView.setOnClickListener(new AvatarClickListener(this));
		findViewById(R.id.parents_data_clause).setOnClickListener(new ClauseClickListener(this));
		Statics.userImgFile = null;
	}
}
