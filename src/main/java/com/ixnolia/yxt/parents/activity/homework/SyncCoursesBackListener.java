/*
 * Opens the homework settings screen when the top bar's right button is tapped; the courses screen
 * is not finished, so back returns to it.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.content.Intent;

import com.dalbedor.base.BaseActivity;

class SyncCoursesBackListener implements BaseActivity.ITopBarRightClick {
	final SyncCoursesActivity activity;

	SyncCoursesBackListener(SyncCoursesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.startActivity(new Intent(activity, HomeWorkSettingActivity.class));
	}
}
