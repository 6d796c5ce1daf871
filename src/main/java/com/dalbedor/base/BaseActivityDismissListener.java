/*
 * Dismissing the activity's loading dialog posts LOADING_DISMISS, so the handler clears pending
 * timeouts and calls onDismissed.
 */
package com.dalbedor.base;

import android.content.DialogInterface;

class BaseActivityDismissListener implements DialogInterface.OnDismissListener{
	final BaseActivity activity;
	
	BaseActivityDismissListener(BaseActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.baseHandler.sendEmptyMessage("LOADING_DISMISS".hashCode());
	}
}
