/*
 * Cancelling the activity's loading dialog posts a LOADING_CANCEL message to its handler, which
 * then calls onRetry.
 */
package com.dalbedor.base;

import android.content.DialogInterface;

class BaseActivityCancelListener implements DialogInterface.OnCancelListener{
	final BaseActivity activity;
	
	BaseActivityCancelListener(BaseActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.baseHandler.sendEmptyMessage("LOADING_CANCEL".hashCode());
	}
}
