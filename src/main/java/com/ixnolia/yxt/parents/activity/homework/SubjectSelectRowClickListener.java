/*
 * Lets a tap on the whole row flip the select-all checkbox, so the row and the box act as one
 * control.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.view.View;

class SubjectSelectRowClickListener implements View.OnClickListener {
	final SubjectSelectActivity activity;

	SubjectSelectRowClickListener(SubjectSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean checkStatus = activity.allCheckBox.isChecked();
		activity.allCheckBox.setChecked(!checkStatus);
	}
}
