/*
 * Handles taps on the grade row. If no grades are loaded yet, it loads them with the dialog flag
 * set; otherwise it opens the grade selection dialog at once.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.view.View;

import com.ixnolia.yxt.parents.view.MaterialLevelSelectDialog;

class HomeWorkLevelClickListener implements View.OnClickListener {

	final HomeWorkSettingActivity activity;

	HomeWorkLevelClickListener(HomeWorkSettingActivity act) {
		this.activity = act;
	}

	public void onClick(View v) {
		if (activity.levels.size() == 0) {
			activity.loadLevels(true);
		} else {
			new MaterialLevelSelectDialog(activity, activity.levels).show();
		}
	}
}
