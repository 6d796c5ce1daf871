/*
 * Opens TimeActivity to pick a new date when the date label is clicked. The result comes back to
 * CheckActivity.onActivityResult under request code 7.
 */
package com.ixnolia.yxt.parents.kaoqin;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.garden.newspager.TimeActivity;

class TimeButtonListener implements View.OnClickListener {
	final CheckActivity activity;

	TimeButtonListener(CheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// 跳入日期选择，只有在日状态中可以进入，在月状态时不能进入
		if (activity.dayMode) {
			Intent i = new Intent(activity, TimeActivity.class);
			activity.startActivityForResult(i, 7);
		}

	}
}
