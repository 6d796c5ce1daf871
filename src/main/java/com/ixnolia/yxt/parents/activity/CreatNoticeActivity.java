/*
 * The composer's photos live in the static Statics.multiPhotoList, so the grid, the gallery picker
 * and the camera result all work on one list. Subclasses change the layout, the listeners and the
 * send step through layoutId, initListeners and submit, which onCreate and handleMessage call.
 * Sending is message-driven: when the upload-finish message carries a count equal to the list
 * size, submit starts a task thread. onInitViews then reports success, clears the list and
 * finishes with result 0x200.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.image.ImageBucketChooseActivity;
import com.ixnolia.yxt.parents.adapter.image.ImagePublishAdapter;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.entity.Class;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.view.ClassItemView;
import com.ixnolia.yxt.parents.view.GetPicktureDialog.GetPicktureCallBack;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

import java.io.File;
import java.util.List;

/**
 * Writes a notice (extras noticeType, title) with up to 9 photos from Statics.multiPhotoList: the
 * photos go to the object store first, then the notice is created; the photos' folder is the
 * notice's timestamp. FeedbackActivity and MyCreatNoticeActivity reuse the screen.
 */
public class CreatNoticeActivity extends BaseActivity implements GetPicktureCallBack {
	/**
	 * Defaults to "3" when the intent has no noticeType extra.
	 */
	String noticeType = "3";
	boolean uploadCancelled = false;
	/**
	 * Captured once when the activity is constructed, so every retry on this screen reuses one
	 * value.
	 */
	long uploadTimestamp = System.currentTimeMillis();
	LinearLayout classContainer;
	NoScroolGridView photoGrid;
	private ImagePublishAdapter photoAdapter;
	EditText titleEdit;
	EditText contentEdit;
	private String photoPath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layoutId can be overridden, but every layout must still provide the view ids looked up
		// below.
		setContentView(layoutId());
		// The list is static and outlives activities, so photos left over from an earlier composer
		// are dropped here.
		Statics.multiPhotoList.clear();
		if (getIntent().hasExtra("noticeType"))
			noticeType = getIntent().getStringExtra("noticeType");
		classContainer = (LinearLayout) findViewById(R.id.class_container);
		titleEdit = (EditText) findViewById(R.id.notice_title);
		contentEdit = (EditText) findViewById(R.id.notice_content_input);
		photoGrid = (NoScroolGridView) findViewById(R.id.gv);
		// The adapter is given the shared list; later additions show once onResume calls
		// notifyDataSetChanged.
		photoAdapter = new ImagePublishAdapter(this, Statics.multiPhotoList);
		photoGrid.setAdapter(photoAdapter);
		initListeners();
	}

	int layoutId() {
		return R.layout.activity_creat_notice;
	}

	void initListeners() {
		showTitle("发送" + (getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "通知"));
		showRightText("发送");
		setRightClickListener(new CreatNoticeRightClickListener(this));
		photoGrid.setOnItemClickListener(new CreatNoticeItemClickListener(this));
		findViewById(R.id.select_class_button).setOnClickListener(new CreatNoticeClassClickListener(this));
	}

	int addButtonPosition() {
		// Equals the photo count, for example 3 when three photos are chosen.
		return Statics.multiPhotoList.size();
	}

	boolean checkInput() {
		String content = contentEdit.getText().toString();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.show(this, "请输入内容");
		} else if (content.length() < 4 || content.length() > 1000) {
			ToastUtils.show(this, "内容长度有误:4-1000位");
		} else {
			return true;
		}
		contentEdit.requestFocus();
		return false;
	}

	/** The chosen classes as "a,b", else the current baby's class. */
	String classIds() {
		String ids = "";
		for (int i = 0; i < classContainer.getChildCount(); i++) {
			// Joins each ClassItemView's id with commas, for example "12,15" for two rows.
			ids += (ids.length() > 0 ? "," : "") + ((ClassItemView) classContainer.getChildAt(i)).getClassId();
		}
		// With no class rows, falls back to the current baby's class id, or "" when the user has
		// no babies.
		return ids.length() > 0 ? ids : currentBaby(true);
	}

	/** The current baby's class id (or baby id), "" without a baby. */
	String currentBaby(boolean classId) {
		if (App.loginUser.getBabyList().isEmpty())
			return "";
		// Statics.currentBabyIndex must be a valid index into the baby list.
		Baby baby = App.loginUser.getBabyList().get(Statics.currentBabyIndex);
		return String.valueOf(classId ? baby.getClassId() : baby.getBabyId());
	}

	/** Creates the notice once every photo is stored. */
	void submit() {
		// The field values are read here on the calling thread, before the task thread starts.
		new Thread(new CreateNoticeTask(this, classIds(), currentBaby(false),
				App.loginUser.getKinderId(), noticeType, titleEdit.getText().toString(),
				contentEdit.getText().toString(), String.valueOf(uploadTimestamp))).start();
	}

	@Override
	protected void handleMessage(Message msg) {
		// Message ids are string hash codes; msg.obj carries the number of photos that were
		// stored.
		if (msg.what == "CMD_OSS_PIC_UPLOAD_FINISH".hashCode()) {
			// The Integer is unboxed before comparing, so any shortfall, for example 2 of 3
			// stored, stops the send.
			if ((Integer) msg.obj != Statics.multiPhotoList.size()) {
				UpdatePrgDialogText("图片上传失败,请稍后再试.");
				DismisLoading();
			} else {
				submit();
			}
		}
	}

	@Override
	protected void onInitViews() {
		ToastUtils.show(this, "发送成功");
		// Clearing the shared list keeps the sent photos out of the next composer.
		Statics.multiPhotoList.clear();
		setResult(0x200);
		finish();
	}

	@Override
	protected void onRetry() {
		uploadCancelled = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebinds after the picker or camera returns, since onActivityResult only changes the
		// static list.
		photoAdapter.setDataList(Statics.multiPhotoList);
		photoAdapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 comes from onPhotograph. The shot is added only while there are fewer than 9
		// photos, using the path saved before the capture.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK && Statics.multiPhotoList.size() < 9) {
			ImageItem item = new ImageItem();
			item.sourcePath = photoPath;
			Statics.multiPhotoList.add(item);
		} else if (resultCode == 256 && data != null) {
			List<ImageItem> picked = (List<ImageItem>) data.getSerializableExtra("EXTRA_IMAGE_LIST");
			if (picked != null)
				Statics.multiPhotoList.addAll(picked);
		} else if (resultCode == 257) {
			classContainer.removeAllViews();
			for (Class c : App.loginUser.getClassList()) {
				if (c.isSelected())
					classContainer.addView(new ClassItemView(this, String.valueOf(c.getClassId()), c.getClassName()));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The selection flags sit on the shared login user's classes, so they are cleared before
		// the next screen uses them.
		for (Class c : App.loginUser.getClassList()) {
			c.setSelected(false);
		}
		super.onDestroy();
	}

	@Override
	public void onGallary() {
		Intent intent = new Intent(this, ImageBucketChooseActivity.class);
		// The remaining room, for example 9 - 7 = 2, clamped at 0.
		intent.putExtra("EXTRA_CAN_ADD_IMAGE_SIZE", Math.max(0, 9 - Statics.multiPhotoList.size()));
		startActivityForResult(intent, 256);
	}

	@Override
	public void onPhotograph() {
		File file = new File(Environment.getExternalStorageDirectory() + "/myimage/",
				System.currentTimeMillis() + ".jpg");
		// Creates the myimage folder so the camera can write into it.
		file.getParentFile().mkdirs();
		// Kept in a field because the camera branch of onActivityResult reads the path from here,
		// not from the intent.
		photoPath = file.getPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, 0);
	}
}
