package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;

/**
 * The composer with its photos in the "xionghaizi-img" bucket (class album photos of type "10"
 * under classpic/), in the folder picDir that is also the notice's timestamp.
 */
public class MyCreatNoticeActivity extends CreatNoticeActivity {
	/**
	 * Separate from the parent's uploadCancelled; onRetry here sets only this one.
	 */
	boolean cancelUpload = false;
	/**
	 * Taken from uploadTimestamp at creation, so the folder name and the notice's timestamp agree.
	 */
	String picDir = String.valueOf(uploadTimestamp);

	@Override
	void initListeners() {
		showTitle("发送" + (getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "通知"));
		showRightText("发送");
		setRightClickListener(new MyCreatNoticeTopBarRightClick(this));
		photoGrid.setOnItemClickListener(new MyCreatNoticeGridItemClickListener(this));
		findViewById(R.id.select_class_button)
				.setOnClickListener(new MyCreatNoticeClassSelectClickListener(this));
	}

	int getAddButtonPosition() {
		return addButtonPosition();
	}

	@Override
	void submit() {
		new Thread(new MyCreatNoticeSubmitTask(this, classIds(), currentBaby(false), App.loginUser.getKinderId(),
				noticeType, titleEdit.getText().toString(), contentEdit.getText().toString(), picDir)).start();
	}

	@Override
	protected void onRetry() {
		cancelUpload = true;
	}
}
