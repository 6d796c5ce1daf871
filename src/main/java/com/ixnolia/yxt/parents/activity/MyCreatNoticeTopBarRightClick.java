/*
 * Starts notice publishing from the top bar button. After checkInput() passes, it clears
 * cancelUpload, shows a cancellable loading dialog whose limit is 30 per selected photo (three
 * photos give 90), and starts MyCreatNoticeUploadTask on a new thread.
 */
package com.ixnolia.yxt.parents.activity;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;

class MyCreatNoticeTopBarRightClick implements ITopBarRightClick {
	final MyCreatNoticeActivity	activity;

	MyCreatNoticeTopBarRightClick (MyCreatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick () {
		if (activity.checkInput()) {
			// Clearing the flag before the thread starts keeps an earlier cancel from stopping
			// this upload at its first photo.
			activity.cancelUpload = false;
			/* 显示上传对话框 */
			activity.ShowTimeOutLoading(activity.getString(R.string.opt_going), 30 * Statics.multiPhotoList.size(), true, false);

			new Thread(new MyCreatNoticeUploadTask(this)).start();
		}

	}
}
