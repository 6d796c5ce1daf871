/*
 * Dismissing the fragment activity's loading dialog posts LOADING_DISMISS; its handler then clears
 * pending timeouts and calls onLoadData.
 */
package com.dalbedor.base;

import android.content.DialogInterface;

class BaseFragmentActivityDismissListener implements DialogInterface.OnDismissListener{
	final BaseFragmentActivity activity;
	
	BaseFragmentActivityDismissListener(BaseFragmentActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.baseHandler.sendEmptyMessage("LOADING_DISMISS".hashCode());
	}
}
