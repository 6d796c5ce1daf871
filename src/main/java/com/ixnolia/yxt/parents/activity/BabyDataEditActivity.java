/*
 * Editor for an existing baby passed in as the serializable extra baby. Edits go into baby while
 * originalBaby keeps a snapshot. On back, the two are compared, together with any avatar picked
 * into Statics.babyImgFile, to decide whether to ask about saving. Saving, deleting and class
 * changes each show a loading dialog and run a runnable on a new thread with this activity.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.base.BaseGetImageFragment;
import com.dalbedor.base.BaseGetImageFragment.GetImgInterface;
import com.dalbedor.common.BtmPopWindow;
import com.dalbedor.utils.DialogUtils;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;
import com.ixnolia.yxt.parents.utils.CacheUtils;
import com.ixnolia.yxt.parents.view.PopupDatePickView;
import com.ixnolia.yxt.parents.view.PopupDatePickView.datePickInterface;
import com.ixnolia.yxt.parents.view.SexSelectView;
import com.ixnolia.yxt.parents.view.SexSelectView.sexSelectInterface;

import java.io.File;

public class BabyDataEditActivity extends BaseActivity implements
		GetImgInterface, datePickInterface, sexSelectInterface {

	RoundedImageView avatarView;
	TextView nameText;
	TextView sexText;
	TextView bornText;
	TextView classText;
	Baby baby = new Baby();
	Baby originalBaby = new Baby();
	/**
	 * Both codes are 0x100 (256); resultOk also serves as the request code for the name editor.
	 */
	private final int resultOk = 0x100;
	private final int resultSaved = 0x100;
	private Button saveButton;
	Handler handler;

	public BabyDataEditActivity() {
		// The handler is created with the activity at construction, before onCreate runs.
		handler = new ReLoginHandler(this);
	}

	/**
	 * Sends the edited fields on a background thread; picName is empty when saveEdit had no new
	 * avatar to upload.
	 */
	final void submitBabyInfo(String babyid, String babyName, String bornDate,
			String sex, String picName) {
		ShowTimeOutLoading(getString(R.string.Msg_Loading), 20, false, false);
		new Thread(new ModifyBabyInfoRunnable(this, babyid, babyName, bornDate,
				sex, picName)).start();
	}

	final void deleteBabyNotices() {
		ShowTimeOutLoading(getString(R.string.Msg_Loading), 20, false, false);
		new Thread(new DeleteAllNoticesRunnable(this)).start();
	}

	final void changeClassName(String url) {
		ShowTimeOutLoading(getString(R.string.Msg_Loading), 20, false, false);
		new Thread(new LogoutAndLoginRunnable(this, url)).start();
	}

	final void ensureTopBar() {
		ShowTimeOutLoading(getString(R.string.Msg_Loading), 20, false, false);
		new Thread(new DeleteNoticesRunnable(this)).start();
	}

	@Override
	protected void onInitViews() {

		// Returns the edited baby to the caller under the key baby with code 256, stores a cached
		// flag, finishes and broadcasts a user-info refresh; finish only schedules closing, so the
		// broadcast still runs.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("baby", baby);
		intent.putExtras(bundle);
		setResult(resultSaved, intent);
		CacheUtils.setInt(this, "PMKDSS", 8888);
		finish();
		BroadCastHelper.getInstance().brocastRefreshUserInfo();
	}

	@Override
	protected void showToast(String msg) {
		// The loading dialog is dismissed and a fixed avatar-edit failure toast is shown instead
		// of msg.
		DismisLoading();
		ToastUtils.show(this, "宝贝头像编辑失败");

	}

	public void makesureToDelete() {
		// A non-cancelable dialog forces a choice between the two buttons; this one warns that the
		// action leaves the current class.
		AlertDialog dialog = DialogUtils.builderSimpleDialog(this, "系统提醒",
				"您当前的操作会退出当前班级,是否继续?", new ConfirmDialogListener2(
						this), new String[] { "取消", "继续" });
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void makesureToDeletes() {
		// Warns that the current child will be deleted; LeaveDialogListener handles the answer.
		AlertDialog dialog = DialogUtils.builderSimpleDialog(this, "系统提醒",
				"您当前的操作会删除当前孩子,是否继续?", new LeaveDialogListener(this),
				new String[] { "取消", "继续" });
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches results from NameEditActivity; an empty returned name leaves the current one.
		if (resultCode == resultOk) {
			Bundle bundle = data.getExtras();
			String value = bundle.getString("name");
			if (!StringUtils.isEmpty(value)) {
				baby.setBabyName(value);
				nameText.setText(value);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// With no picked image and an unchanged baby, back leaves at once; otherwise a dialog asks
		// whether to upload, and SaveDialogListener handles the choice.
		if (Statics.babyImgFile == null && originalBaby.equal(baby))
			super.onBackPressed();
		else {
			AlertDialog dialog = DialogUtils.builderSimpleDialog(this, "系统提醒",
					"确定上传此次修改内容?", new SaveDialogListener(this),
					new String[] { "确定修改", "取消修改" });
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_babydata_editor);
		showTitle(getString(R.string.UI_BabyDataEditActivity_Title));
		setLeftClickListener(new TopBarBackListener(this));

		avatarView = (RoundedImageView) findViewById(R.id.riv_babydata_avatar);
		nameText = (TextView) findViewById(R.id.tv_baby_name_content);
		sexText = (TextView) findViewById(R.id.tv_gender_content);
		bornText = (TextView) findViewById(R.id.tv_birthday_content);
		classText = (TextView) findViewById(R.id.tv_class_name_content);
		saveButton = (Button) findViewById(R.id.btn_bbm_save);
		// Clears an image left from an earlier screen so it is not taken as a new edit.
		Statics.babyImgFile = null;

		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("baby")) {
			baby = (Baby) bundle.getSerializable("baby");
			// The snapshot is taken right after loading, so onBackPressed treats any later edit as
			// a change.
			originalBaby.replace(baby);
			nameText.setText(baby.getBabyName());
			sexText.setText(baby.getSexString());
			bornText.setText(baby.getBornDate());
			classText.setText(baby.getClassName());
			ImageLoader.getInstance().displayImage(baby.getIcon(), avatarView,
					App.getBabyImageOptions());

		}
		saveButton.setOnClickListener(new DeleteClickListener(this));

	}

	@Override
	public void onDatePick(String strdate) {
		// Only a different date is stored, so picking the same date again keeps the baby equal to
		// its snapshot.
		if (!strdate.equals(baby.getBornDate())) {
			baby.setBornDate(strdate);
			bornText.setText(strdate);
		}

	}

	@Override
	public void onGetDefaultImg() {

	}

	@Override
	public void onGetImg(File file) {
		if (file != null) {
			Statics.babyImgFile = file;
			avatarView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		}
	}

	public void onLayoutClick(View v) {
		// Taps by id: birthday and gender open popups, and the avatar row opens the picker. The
		// name row opens NameEditActivity with type babyName and the current name, and the delete
		// button asks for confirmation.
		switch (v.getId()) {
		case R.id.rl_birthday:
			PopupDatePickView datepickView = new PopupDatePickView(this,
					bornText);
			datepickView.show(findViewById(R.id.layout_root_baby));
			break;
		case R.id.rl_avatar:
			BaseGetImageFragment.show(this, true);
			break;
		case R.id.rl_gender:
			SexSelectView sexView = new SexSelectView(this);
			BtmPopWindow sexSelectPopupWindow = new BtmPopWindow(sexView);
			sexView.SetBtmPopupWindow(sexSelectPopupWindow);
			sexSelectPopupWindow.Show(findViewById(R.id.layout_root_baby));
			break;
		case R.id.rl_name:
			Intent i = new Intent(this, NameEditActivity.class);
			Bundle b = new Bundle();
			b.putString("type", "babyName");
			b.putString("name", baby.getBabyName());
			i.putExtras(b);
			// onActivityResult checks only the result code, not this request code.
			startActivityForResult(i, resultOk);
			break;
		case R.id.btn_bbm_delete:
			makesureToDeletes();
			break;
		}

	}

	@Override
	public void onSelectSex(int intsex) {
		// As with dates, an unchanged sex is ignored.
		if (intsex != baby.getSex()) {
			baby.setSex(intsex);
			sexText.setText(baby.getSexString());
		}
	}

	public void saveEdit() {
		// A picked avatar is uploaded first by UploadBabyIconRunnable; without one, the info is
		// sent directly with an empty picture name.
		if (Statics.babyImgFile != null) {
			ShowTimeOutLoading(getString(R.string.Msg_Loading), 20, false,
					false);
			new Thread(new UploadBabyIconRunnable(this)).start();
		} else {
			submitBabyInfo(String.valueOf(baby.getBabyId()),
					baby.getBabyName(), baby.getBornDate(),
					String.valueOf(baby.getSex()), "");
		}
	}
}
