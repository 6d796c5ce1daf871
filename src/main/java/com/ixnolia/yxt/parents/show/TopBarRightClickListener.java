/*
 * Handles the Send button. If checkInput passes, it clears backPressed, shows a loading dialog
 * whose second argument is 30 per photo, and starts PhotoUploadTask on a new thread. The task is
 * given this listener.
 */
package com.ixnolia.yxt.parents.show;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;

/**
 * 顶部bar右键点击监听器
 */
class TopBarRightClickListener implements ITopBarRightClick {
	final CreatNoticeActivityshow activity;

	TopBarRightClickListener(CreatNoticeActivityshow act) {
		activity = act;
	}

	@Override
	public void onClick() {
		if (activity.checkInput()) {
			activity.backPressed = false;
			activity.ShowTimeOutLoading(activity.getString(R.string.post_upload),
					Statics.multiPhotoList.size() * 30, true, false);
			new Thread(new PhotoUploadTask(this)).start();
		}
	}
}
