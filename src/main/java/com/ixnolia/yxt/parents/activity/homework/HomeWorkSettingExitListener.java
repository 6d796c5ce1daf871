/*
 * Handles the leave-settings confirmation dialog. On the positive button it broadcasts a course
 * refresh if settings changed, or clears the shared course list if not, and then leaves the
 * screen.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.content.DialogInterface;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;

class HomeWorkSettingExitListener implements DialogInterface.OnClickListener {
	final HomeWorkSettingActivity activity;

	HomeWorkSettingExitListener(HomeWorkSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == -1) { // 确定
			if (activity.isSettingChanged()) {
				BroadCastHelper.getInstance().refreshCourse();
			} else {
				Statics.courseList.clear();
			}
			activity.superOnBackPressed();
		}
		// Dismissed for every button, including the negative one.
		dialog.dismiss();
	}
}
