/*
 * Loads the level list from the server, stores it on the settings activity, and posts a
 * show-level-select message whose payload is the boolean given at construction, autoboxed. A
 * failed status posts the server message and an exception posts the exception, both under
 * hashCode-based codes. The finally block dismisses the loading indicator on every path.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class MaterialLevelLoadTask implements Runnable {
	final HomeWorkSettingActivity activity;
	private final boolean showLevelSelect;

	MaterialLevelLoadTask(HomeWorkSettingActivity activity, boolean showLevelSelect) {
		this.activity = activity;
		this.showLevelSelect = showLevelSelect;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack fb = ServerHelper.getInstance().getLevelList();
			if (fb.getStatus() == 1) {
				activity.levels = FeedBackAnalyzeHelper.getInstance().getLevelListAnalyz(fb);
				Message msg = new Message();
				msg.what = "CMD_SHOW_LEVEL_SELECT".hashCode();
				msg.obj = showLevelSelect;
				activity.baseHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = fb.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			activity.DismisLoading();
		}
	}
}
