/*
 * Click handler that opens the framework's image-picking fragment on the given
 * ParentsDataActivity, passing true as its second argument.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.dalbedor.base.BaseGetImageFragment;

class AvatarClickListener implements View.OnClickListener {
	final ParentsDataActivity activity;

	AvatarClickListener(ParentsDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 调用框架的取图功能
		BaseGetImageFragment.show(activity, true);
	}
}
