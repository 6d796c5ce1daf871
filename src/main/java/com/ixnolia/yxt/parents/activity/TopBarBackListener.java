/*
 * Routes the top bar's left button to onBackPressed, so it takes the same path as the system Back
 * key.
 */
package com.ixnolia.yxt.parents.activity;

import com.dalbedor.base.BaseActivity;

class TopBarBackListener implements BaseActivity.ITopBarLeftClick{
final BabyDataEditActivity activity;
	
	TopBarBackListener(BabyDataEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		activity.onBackPressed();

	}
}
