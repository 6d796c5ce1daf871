/*
 * Opens SubjectSelectActivity when the subject row is tapped.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.content.Intent;
import android.view.View;

class HomeWorkSubjectClickListener implements View.OnClickListener {

	final HomeWorkSettingActivity activity;
	
	HomeWorkSubjectClickListener(HomeWorkSettingActivity act){
		this.activity = act;
	}
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SubjectSelectActivity.class));
	}
}
