/*
 * On click, shows the shared BaseGetImageFragment picker over BabyWorkShowActivity, passing false
 * as its second argument.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.dalbedor.base.BaseGetImageFragment;

class ShowImagePickerListener implements View.OnClickListener {
	
final BabyWorkShowActivity activity;
	
	ShowImagePickerListener(BabyWorkShowActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		BaseGetImageFragment.show(activity, false);
	}

}
