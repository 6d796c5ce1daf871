/*
 * Opens the homework settings screen from a button on the courses screen without finishing the
 * courses screen, so back returns to it.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.content.Intent;
import android.view.View;

class SyncCoursesButtonClickListener implements android.view.View.OnClickListener {
	final SyncCoursesActivity activity;

	SyncCoursesButtonClickListener(SyncCoursesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, HomeWorkSettingActivity.class));
	}
}
