/*
 * A click listener whose handler ignores the click; setting it on a view still makes that view
 * clickable.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

class EducationCircleNoOpClickListener implements View.OnClickListener {
	final EducationCircleAdapter adapter;

	EducationCircleNoOpClickListener(EducationCircleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 无操作，点击后什么都不干
	}
}
