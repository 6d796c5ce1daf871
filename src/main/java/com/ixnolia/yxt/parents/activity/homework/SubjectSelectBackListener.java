/*
 * Makes the top bar's left button behave like the system back key on the subject selection screen.
 */
package com.ixnolia.yxt.parents.activity.homework;

import com.dalbedor.base.BaseActivity;

class SubjectSelectBackListener implements BaseActivity.ITopBarLeftClick {
	final SubjectSelectActivity activity;

	SubjectSelectBackListener(SubjectSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.onBackPressed();
	}
}
