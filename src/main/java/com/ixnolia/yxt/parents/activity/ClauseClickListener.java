/*
 * Click handler on the parents data screen that opens RegisterClauseActivity on top of it, leaving
 * the data screen on the back stack.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;

class ClauseClickListener implements View.OnClickListener {
	final ParentsDataActivity activity;

	ClauseClickListener(ParentsDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, RegisterClauseActivity.class));
	}
}
