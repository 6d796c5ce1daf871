/*
 * Top-bar right-button handler that opens BabyWorkShowActivitys, a separate activity from the
 * BabyWorkShowActivity it holds.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;

import com.dalbedor.base.BaseActivity;

class OpenWorkListListener implements BaseActivity.ITopBarRightClick {
	
final BabyWorkShowActivity activity;
	
	OpenWorkListListener(BabyWorkShowActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick() {
		 Intent intent = new Intent(activity,BabyWorkShowActivitys.class);
			activity.startActivity(intent);
	}

}
