/*
 * Cancelling the fragment activity's loading dialog posts LOADING_CANCEL, which its handler
 * answers by calling onInitViews.
 */
package com.dalbedor.base;

import android.content.DialogInterface;

class BaseFragmentActivityCancelListener implements DialogInterface.OnCancelListener{
	final BaseFragmentActivity activity;
	
	BaseFragmentActivityCancelListener(BaseFragmentActivity activity){
		this.activity=activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.baseHandler.sendEmptyMessage("LOADING_CANCEL".hashCode());
	}
}
