/*
 * Lets the user compose and send a notice or post made of a text body, up to nine photos and, for
 * type "3", a set of chosen classes. The "noticeType" extra from the launching intent decides
 * which fields are shown and which arguments are sent. Photos are kept in the shared
 * Statics.multiPhotoList, which is filled from the camera or the gallery and shown through
 * photoAdapter. Sending starts in TopBarRightClickListener, which calls checkInput and starts a
 * PhotoUploadTask thread. The upload-finish message then reaches handleMessage, which calls
 * sendNotice to run CreateNoticeTask on another thread. onInitViews then toasts success, empties
 * the shared list, sets result 0x200 and finishes.
 */
package com.ixnolia.yxt.parents.show;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.adapter.image.ImagePublishAdapter;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.view.ClassItemView;
import com.ixnolia.yxt.parents.view.GetPicktureDialog.GetPicktureCallBack;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

import java.io.File;
import java.util.List;

public class CreatNoticeActivityshow extends BaseActivity implements
		GetPicktureCallBack {
	/**
	 * handleMessage matches incoming messages by this string's hashCode, so whatever posts the
	 * finish message must use the same value in Message.what.
	 */
	private final String uploadFinishCmd = "CMD_OSS_PIC_UPLOAD_FINISH";
	/**
	 * Holds "1" until onCreate replaces it with the intent extra. The values "1", "2", "3", "4"
	 * and "10" each pick a branch in handleMessage; type "3" also needs at least one class and
	 * shows the class picker.
	 */
	String noticeType = "1";
	/**
	 * Taken when the activity is created, not when Send is pressed, and passed on as a decimal
	 * string.
	 */
	Long sendTime = System.currentTimeMillis();
	LinearLayout classContainer;
	ImageView selectClassButton;
	private NoScroolGridView photoGrid;
	private ImagePublishAdapter photoAdapter;
	private EditText titleEdit;
	EditText contentEdit;
	/**
	 * Set to true in onRetry and reset to false each time a send starts in
	 * TopBarRightClickListener.
	 */
	boolean backPressed = false;

	/**
	 * 创建通知
	 * 
	 * @param classId
	 * @param babyId
	 * @param kinderId
	 * @param senderType
	 * @param sender
	 * @param content
	 * @param sendTime
	 */
	final void sendNotice(String classId, String babyId, String kinderId,
			String senderType, String sender, String content, String sendTime) {
		// Shows the loading dialog on the UI thread, then runs the network work on a separate
		// thread so the UI stays responsive.
		ShowTimeOutLoading(getString(R.string.post_upload), 20, false, false);
		Thread thread = new Thread(new CreateNoticeTask(this, classId,
				babyId, kinderId, senderType, sender, content, sendTime));
		thread.start();
	}

	/**
	 * Returns true only when the body is 4 to 1000 characters long and, for type "3", at least one
	 * class chip exists. For example, "abc" has length 3 and is rejected. Each failure shows a
	 * toast and returns false.
	 */
	final boolean checkInput() {
		String title = "";
		if (!noticeType.equals("10")) {
			title = titleEdit.getText().toString();
		}
		String content = contentEdit.getText().toString();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.show(CreatNoticeActivityshow.this, "请输入内容");
			contentEdit.requestFocus();
		} else if (content.length() < 4 || content.length() > 1000) {
			ToastUtils.show(CreatNoticeActivityshow.this, "内容长度有误:4-1000位");
			contentEdit.requestFocus();
		} else if (noticeType.equals("3") && classContainer.getChildCount() == 0) {
			ToastUtils.show(CreatNoticeActivityshow.this, "请选择班级");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Returns the photo count, or 0 when the list is null. GridItemClickListener treats the cell
	 * at this index as the add cell, which sits just after the last photo.
	 */
	final int ensureTopBar() {
		if (Statics.multiPhotoList == null) {
			return 0;
		}

		return Statics.multiPhotoList.size();
	}

	/**
	 * Returns how many photo slots are left out of nine, never below zero. For example, 7 photos
	 * give 2 and 11 give 0. onGallary passes this to the album picker.
	 */
	private int bindTopBarCallbacks() {
		int size = 9 - Statics.multiPhotoList.size();
		return (size < 0 ? 0 : size);
	}

	/**
	 * Points the adapter back at the shared list before refreshing it, because the camera, gallery
	 * and zoom screens all change that list.
	 */
	private void refreshPhotoAdapter() {
		if (photoAdapter != null) {
			photoAdapter.setDataList(Statics.multiPhotoList);
			photoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onInitViews() {
		ToastUtils.show(this, "发送成功");

		// Empties the shared list so the next compose screen starts with no photos.
		Statics.multiPhotoList.clear();
		setResult(0x200);
		finish();

	}

	/**
	 * 处理图片上传完成的消息
	 * 
	 * @param msg
	 */
	@Override
	protected void handleMessage(Message msg) {
		// The send goes ahead only if every photo uploaded. For example, 2 of 3 uploads shows the
		// failure text and closes the dialog. msg.obj must be an Integer.
		if (msg.what == uploadFinishCmd.hashCode()) {
			int uploadCount = (Integer) msg.obj;
			if (uploadCount != Statics.multiPhotoList.size()) {
				UpdatePrgDialogText("图片上传失败,请稍后再试.");
				DismisLoading();
			} else {
				// Types "1", "2" and "10" send the same arguments: the current baby's class and
				// baby IDs with sender type "9". Type "3" sends a list of class IDs, and type "4"
				// sends sender type "4". Any other type sends nothing.
				if (noticeType.equals("1")) {
					sendNotice(
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getClassId())
									+ "",
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getBabyId())
									+ "", App.loginUser.getKinderId(), "9",
							App.loginUser.getUserName(), contentEdit.getText()
									.toString(), sendTime + "");
				} else if (noticeType.equals("2")) {
					sendNotice(
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getClassId())
									+ "",
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getBabyId())
									+ "", App.loginUser.getKinderId(), "9",
							App.loginUser.getUserName(), contentEdit.getText()
									.toString(), sendTime + "");
				} else if (noticeType.equals("3")) {
					// Builds a list of class IDs with a comma before and after each one. For
					// example, classes 12 and 34 give ",12,34,". checkInput has already made sure
					// there is at least one chip.
					String classId = ",";
					for (int i = 0; i < classContainer.getChildCount(); i++) {
						classId = classId
								+ ((ClassItemView) classContainer.getChildAt(i))
										.getClassId() + ",";
					}
					sendNotice(
							classId,
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getBabyId())
									+ "", App.loginUser.getKinderId(), "9",
							App.loginUser.getUserName(), contentEdit.getText()
									.toString(), sendTime + "");
				} else if (noticeType.equals("10")) {
					sendNotice(
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getClassId())
									+ "",
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getBabyId())
									+ "", App.loginUser.getKinderId(), "9",
							App.loginUser.getUserName(), contentEdit.getText()
									.toString(), sendTime + "");
				} else if (noticeType.equals("4")) {
					// 育儿圈帖子(我的帖子发帖)
					sendNotice(
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getClassId())
									+ "",
							(App.loginUser.getBabyList().get(
									Statics.currentBabyIndex).getBabyId())
									+ "", App.loginUser.getKinderId(), "4",
							App.loginUser.getUserName(), contentEdit.getText()
									.toString(), sendTime + "");
				}

			}
		}
	}

	@Override
	protected void onRetry() {
		backPressed = true;
		super.onRetry();
	}

	public void initView() {
		// Clears photos left over from an earlier compose before the adapter is bound to the list.
		Statics.multiPhotoList.clear();
		photoGrid = (NoScroolGridView) findViewById(R.id.gv);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new ImagePublishAdapter(this, Statics.multiPhotoList);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new GridItemClickListener(this));

		setRightClickListener(new TopBarRightClickListener(this));

		titleEdit = (EditText) this.findViewById(R.id.notice_title);
		contentEdit = (EditText) this.findViewById(R.id.notice_content_input);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Camera result. photoPath was set in takePhoto because the photo is written to the
		// EXTRA_OUTPUT file, and the returned intent does not need to carry it. The photo is added
		// only when fewer than nine are held and the result is RESULT_OK.
		case 0:
			if (Statics.multiPhotoList.size() < 9
					&& resultCode == Activity.RESULT_OK) {

				if (TextUtils.isEmpty(photoPath)) {
				} else {
					ImageItem addItem = new ImageItem();
					addItem.sourcePath = photoPath;
					Statics.multiPhotoList.add(addItem);
				}
			}
		}
		// Checked for any request code. Result 256 comes back through
		// ImageBucketChooseActivityshow, which passes on its child's result. The direct onResume
		// call rebinds and refreshes the grid.
		if (resultCode == 256) {// 相册返回
			@SuppressWarnings("unchecked")
			List<ImageItem> picList = (List<ImageItem>) data
					.getSerializableExtra("EXTRA_IMAGE_LIST");
			if (picList != null) {
				Statics.multiPhotoList.addAll(picList);
				onResume();
			}
		} else if (resultCode == 257) {

			// Rebuilds the class chips from scratch, one for each class in the login user's list
			// whose selected flag is set.
			classContainer.removeAllViews();
			for (int i = 0; i < App.loginUser.getClassList().size(); i++) {
				if (App.loginUser
						.getClassList().get(i).isSelected()) {
					classContainer.addView(new ClassItemView(
							CreatNoticeActivityshow.this,
							App.loginUser
									.getClassList().get(i).getClassId()
									+ "",
							App.loginUser
									.getClassList().get(i).getClassName()));
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_creat_notice);
		showRightText("发送");
		Bundle bd = getIntent().getExtras();
		// All view setup, including initView and classContainer, happens only when the
		// "noticeType" extra is present.
		if (bd != null && bd.containsKey("noticeType")) {
			noticeType = bd.getString("noticeType");
			if (bd != null && bd.containsKey("title")) {
				showTitle("发送" + bd.getString("title"));
			}

			classContainer = (LinearLayout) findViewById(R.id.class_container);
			selectClassButton = (ImageView) findViewById(R.id.select_class_button);
			selectClassButton.setOnClickListener(new OpenClassSelectListener(this));

			if (!noticeType.equals("3")) {
				findViewById(R.id.request_class).setVisibility(View.GONE);
			}
			// The title row is hidden for every type.
			findViewById(R.id.notice_title_layout).setVisibility(View.GONE);
			initView();
		}

	}

	@Override
	protected void onDestroy() {
		// Clears the selected flags on the shared class list so the next class picker starts with
		// nothing chosen.
		for (int i = 0; i < App.loginUser.getClassList().size(); i++) {
			App.loginUser
					.getClassList().get(i).setSelected(false);
		}
		super.onDestroy();
	}

	@Override
	public void onGallary() {
		Intent intent = new Intent(CreatNoticeActivityshow.this,
				ImageBucketChooseActivityshow.class);
		int canBeAddedSize = bindTopBarCallbacks();
		intent.putExtra("EXTRA_CAN_ADD_IMAGE_SIZE", canBeAddedSize);
		startActivityForResult(intent, 256);

	}

	@Override
	public void onPhotograph() {
		takePhoto();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshPhotoAdapter();
	}

	private String photoPath = "";

	public void takePhoto() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 原理：由于指定了路径，用户按下拍照按钮之后，系统会把拍到的图片以用户指定的文件名保存在用户指定的路径下
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/myimage/", String.valueOf(System.currentTimeMillis())
				+ ".jpg");// 以当前时间作为文件名
		// 文件所在的文件夹不存在时先创建文件夹
		if (!file.exists()) {
			// Makes the "myimage" folder if needed. A file with the same millisecond name is
			// deleted instead, so the camera writes a new file.
			file.getParentFile().mkdirs();
		} else {
			if (file.exists()) {
				file.delete();
			}
		}
		photoPath = file.getPath(); // 保存文件的路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, 0);
	}
}
