/*
 * Shows the logged-in user's avatar, name, phone and kindergarten from App.loginUser, and sends
 * taps on each row to its editor. A new avatar goes through a picker and then through
 * IconUploadTask and IconModifyTask on worker threads. The kindergarten row first shows a
 * confirmation dialog, and the logout button has its own listener. The fields are redrawn in
 * onResume and in onInitViews, which also broadcasts a user-info refresh.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.base.BaseGetImageFragment;
import com.dalbedor.base.BaseGetImageFragment.GetImgInterface;
import com.dalbedor.utils.DialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;

import java.io.File;

/**
 * 个人中心：头像、昵称、手机号、密码、邀请家长、退出园所、退出登录
 */
public class PersonalInfoActivity extends BaseActivity implements GetImgInterface {
	Handler handler = new QuitClassHandler(this);
	private ImageView avatarView;
	private TextView nameText, phoneText, gardenText;

	/**
	 * 退出园所
	 */
	final void quitKinder() {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new DeleteNoticesTask(this)).start();
	}

	/**
	 * 退出登录
	 */
	final void updateName(String userId) {
		// Starts LogoutTask for userId on a worker thread, behind a loading dialog.
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new LogoutTask(this, userId)).start();
	}

	/**
	 * 头像已上传，通知服务器修改头像（在上传线程里调用）
	 */
	final void ensureTopBar() {
		// Starts IconModifyTask without showing a loading dialog of its own.
		new Thread(new IconModifyTask(this)).start();
	}

	@Override
	public void onGetImg(File file) {
		if (file != null) {
			// The upload uses timeout value 30, while the other tasks here use 20.
			ShowTimeOutLoading(getString(R.string.loading_tip), 30, false, false);
			new Thread(new IconUploadTask(this, file)).start();
		}
	}

	@Override
	public void onGetDefaultImg() {
	}

	/**
	 * 头像修改成功
	 */
	@Override
	protected void onInitViews() {
		showUserInfo();
		BroadCastHelper.getInstance().brocastRefreshUserInfo();
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == 256) {// 头像上传失败或已退出登录
			DismisLoading();
		}
	}

	private void showUserInfo() {
		ImageLoader.getInstance().displayImage(App.loginUser.getIcon(), avatarView, App.getUserImageOptions());
		nameText.setText(App.loginUser.getUserName());
		// Appending "" turns the phone number into text for setText.
		phoneText.setText(App.loginUser.getPhoneNum() + "");
		gardenText.setText(App.loginUser.getKinderName());
	}

	/**
	 * Public with a single View parameter, which is the form Android requires for a layout onClick
	 * attribute. Ids not listed below do nothing.
	 */
	public void onLayoutClick(View v) {
		switch (v.getId()) {
		case R.id.personal_avatar_layout:
			BaseGetImageFragment.show(this, true);
			break;
		case R.id.personal_name_layout:
			// Sends only the current name with no "type" extra, so NameEditActivity's editType
			// stays null.
			startActivity(new Intent(this, NameEditActivity.class).putExtra("name", App.loginUser.getUserName()));
			break;
		case R.id.personal_phone_layout:
			startActivity(new Intent(this, ModifyPhoneActivity.class));
			break;
		case R.id.personal_pwd_layout:
			startActivity(new Intent(this, ModifyPwdActivity.class));
			break;
		case R.id.personal_invite_layout:
			startActivity(new Intent(this, InviteParentActivity.class));
			break;
		case R.id.personal_garden_layout:
			// The dialog cannot be dismissed by Back or by a tap outside it, so the user must
			// press one of the two buttons.
			AlertDialog dialog = DialogUtils.builderSimpleDialog(this, "系统提醒", "您当前的操作会退出当前园所,是否继续?",
					new ConfirmDialogListener(this), new String[] { "取消", "继续" });
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws on every return, so a name or phone changed on another screen shows up here.
		showUserInfo();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		showTitle(getString(R.string.personal_info));
		avatarView = (ImageView) findViewById(R.id.personal_avatar);
		nameText = (TextView) findViewById(R.id.personal_name_text);
		phoneText = (TextView) findViewById(R.id.personal_phone_text);
		gardenText = (TextView) findViewById(R.id.personal_garden_text);
		findViewById(R.id.personal_logout).setOnClickListener(new RefreshClickListener(this));
	}
}
