/*
 * Edits kindergarten info as text plus up to nine photos, kept in the shared
 * Statics.multiPhotoList that the grid adapter also shows. Photos come from the camera (request 0)
 * or from the bucket picker (result 256), and onResume redraws the grid. When a message reports
 * how many photos finished uploading, a matching count leads to publishPost, which runs
 * PublishPostTask on its own thread. onInitViews shows success, clears the shared list and closes
 * the screen.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.image.ImageBucketChooseActivity;
import com.ixnolia.yxt.parents.adapter.image.ImagePublishAdapter;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.view.GetPicktureDialog.GetPicktureCallBack;

import java.io.File;
import java.util.List;

public class ModifyKinderInfoActivity extends BaseActivity implements GetPicktureCallBack {

	/**
	 * "6" is the default notice type; the starting intent can override it under "noticeType".
	 */
	private String noticeType = "6";
	private String content = "";
	private String takenPhotoPath = "";
	/**
	 * Its hashCode is the Message.what that handleMessage expects when an upload finishes.
	 */
	private final String uploadFinishAction = "CMD_OSS_PIC_UPLOAD_FINISH";

	private EditText contentEdit;

	private GridView photoGrid;
	private ImagePublishAdapter photoAdapter;

	/**
	 * 获取剩余可选图片数量
	 */
	private int bindTopBarCallbacks() {
		// Remaining slots out of nine, never below zero: with 7 selected it gives 2, and with 11
		// it gives 0.
		int photoLeft = 9 - Statics.multiPhotoList.size();
		return photoLeft >= 0 ? photoLeft : 0;

	}

	/**
	 * The text is trimmed before the check, so input made only of spaces counts as empty.
	 */
	final boolean checkInput() {
		boolean ret = true;

		String content = contentEdit.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.show(this, "请输入内容描述");
			contentEdit.requestFocus();
			ret = false;
		}

		return ret;
	}

	/**
	 * Gives 0 when the shared list is null, instead of throwing.
	 */
	final int ensureTopBar() {
		if (Statics.multiPhotoList == null) {
			return 0;
		} else {
			return Statics.multiPhotoList.size();
		}
	}

	/**
	 * 刷新已选择照片列表
	 */
	private void refreshPhotoList() {
		photoAdapter.setDataList(Statics.multiPhotoList);
		photoAdapter.notifyDataSetChanged();
	}

	/**
	 * Set when the activity object is created and sent as the post time, in milliseconds, as a
	 * string.
	 */
	Long startTime = System.currentTimeMillis();

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == uploadFinishAction.hashCode()) {
			// msg.obj must be an Integer holding the number of photos uploaded.
			int photoCount = (Integer) msg.obj;
			// 图片未全部上传成功,提示重传
			if (photoCount != Statics.multiPhotoList.size()) {
				// If fewer photos uploaded than were selected, for example 2 of 3, nothing is
				// published and the user is told to retry.
				UpdatePrgDialogText("图片上传失败,请稍后再试.");
				DismisLoading();
				ToastUtils.show(this, "图片上传失败,请稍后再试.");
			} else {
				// The body comes from the edit box at this moment, not from the content field.
				publishPost("", "", App.loginUser.getKinderId(), noticeType, "", contentEdit.getText().toString(), startTime + "");
			}
		}
	}

	public void initView() {

		// The shared list is cleared first so photos picked on another screen do not show up here.
		Statics.multiPhotoList.clear();
		photoGrid = (GridView) findViewById(R.id.act_publish_noticeinfo_grid);
		// 禁用GridView按下时默认黄色背景
		photoGrid.setSelector(new ColorDrawable(0x00000000));
		// The adapter holds the same list object, so changes to Statics.multiPhotoList appear
		// after notifyDataSetChanged.
		photoAdapter = new ImagePublishAdapter(this, Statics.multiPhotoList);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new GridItemClickListener(this));

		contentEdit = (EditText) findViewById(R.id.act_publish_noticeinfo_content_edit);
		contentEdit.setText(content);
	}

	private void publishPost(String title, String content, String class_id, String noticeType, String normalContent, String fullContent, String postTime) {
		// The loading dialog has a timeout of 20 while the post is sent in the background.
		ShowTimeOutLoading("图片上传已完成,正在发布帖子...", 20, false, false);
		Thread t = new Thread(new PublishPostTask(this, title, content, class_id, noticeType, normalContent, fullContent, postTime));
		t.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0: // 相机返回
			// A camera photo is added only when fewer than nine are held, the result is RESULT_OK
			// and takePhoto has recorded a path.
			if (Statics.multiPhotoList.size() < 9) {
				if (resultCode == RESULT_OK) {
					if (!TextUtils.isEmpty(takenPhotoPath)) {
						ImageItem i = new ImageItem();
						i.sourcePath = takenPhotoPath;
						Statics.multiPhotoList.add(i);
					}
				}
			}
			break;
		}
		// The picker returns 256 as its result code with the chosen items under
		// "EXTRA_IMAGE_LIST".
		if (resultCode == 256) {
			@SuppressWarnings("unchecked")
			List<ImageItem> selectedImages = (List<ImageItem>) data.getSerializableExtra("EXTRA_IMAGE_LIST");
			if (selectedImages != null) {
				Statics.multiPhotoList.addAll(selectedImages); // 把新加的图片放到集合
				// Calling onResume here redraws the grid with the new photos.
				onResume();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kinder_info_modify);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The starting intent may supply "content", which fills the edit box, and "noticeType".
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			if (b.containsKey("content"))
				content = b.getString("content");
			if (b.containsKey("noticeType"))
				noticeType = b.getString("noticeType");

		}
		showTitle(getString(R.string.modify_kinder_info));
		showRightText("发布");
		setRightClickListener(new ModifyKinderInfoTopBarRightClick(this));
		initView();
	}

	@Override
	protected void onInitViews() {
		// Clearing the shared list keeps these photos out of the next screen that uses it.
		ToastUtils.show(this, "修改成功");
		Statics.multiPhotoList.clear();// 清空选择的图片
		finish();
	}

	@Override
	public void onGallary() {
		Intent intent = new Intent(this, ImageBucketChooseActivity.class);
		// The picker is told how many more images it may add, so the total stays at nine at most.
		intent.putExtra("EXTRA_CAN_ADD_IMAGE_SIZE", bindTopBarCallbacks());
		startActivityForResult(intent, 256);

	}

	@Override
	public void onPhotograph() {
		takePhoto();
	}

	@Override
	protected void onResume() {
		super.onResume();

		refreshPhotoList();
	}

	public void takePhoto() {
		// 调用android的相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The file name is the current time in milliseconds, which gives each shot its own name
		// under myimage.
		File vFile = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
		// The parent folder is created when the file is missing; a file already there is deleted
		// first.
		if (!vFile.exists()) {
			File vDirPath = vFile.getParentFile();
			vDirPath.mkdirs();
		} else {
			if (vFile.exists()) {
				vFile.delete();
			}
		}

		// 保存路径,用于拍照回调
		takenPhotoPath = vFile.getPath();

		Uri photoUri = Uri.fromFile(vFile);
		// EXTRA_OUTPUT makes the camera write the full image to this file, whose path was saved
		// for onActivityResult.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

		startActivityForResult(intent, 0);
	}

}
