/*
 * Timeout callback: if the fragment activity's loading dialog is still showing, it dismisses the
 * dialog and posts LOADING_TIME_OUT, which shows the timeout toast.
 */
package com.dalbedor.base;

class BaseFragmentActivityTimeoutTask implements Runnable {
	final BaseFragmentActivity activity;
	
	BaseFragmentActivityTimeoutTask(BaseFragmentActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		if(activity.progressDialog!=null&&activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
			activity.baseHandler.sendEmptyMessage("LOADING_TIME_OUT".hashCode());
		}
	}
}
