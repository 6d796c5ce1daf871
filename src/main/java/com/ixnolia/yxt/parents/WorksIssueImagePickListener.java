/*
 * Click handler that opens the shared image picker fragment over the given WorksIssueActivity.
 */
package com.ixnolia.yxt.parents;

import android.view.View;

import com.dalbedor.base.BaseGetImageFragment;

class WorksIssueImagePickListener implements View.OnClickListener {
	final WorksIssueActivity activity;

	WorksIssueImagePickListener(WorksIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BaseGetImageFragment.show(activity, false);
	}
}
