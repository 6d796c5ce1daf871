/*
 * Routes BaseActivity loading events to activity callbacks, identifying each event by the hash
 * code of a fixed string stored in msg.what.
 */
package com.dalbedor.base;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler {
	final BaseActivity activity;
	
	BaseActivityHandler(BaseActivity activity) {
		this.activity=activity;
	}
	
	@SuppressWarnings("hiding")
	@Override
	public void handleMessage(Message msg) {
		if(msg.what=="LOADING_SUCCESE".hashCode()){
			activity.onInitViews();
		}else if(msg.what=="LOADING_FAIL".hashCode()){
			// A FAIL message without a String payload still shows the toast, with null text.
			String msgText=msg.obj!=null&&msg.obj instanceof String?(String)msg.obj:null;
			activity.showToast(msgText);
		}else if(msg.what=="LOADING_EXCEPTION".hashCode()){
			Exception e=msg.obj instanceof Exception?(Exception)msg.obj:null;
			activity.showException(e);
		}else if(msg.what=="LOADING_TIME_OUT".hashCode()){
			activity.onLoadData();
		}else if(msg.what=="LOADING_CANCEL".hashCode()){
			activity.onRetry();
		}else if(msg.what=="LOADING_DISMISS".hashCode()){
			// Pending timeout tasks are dropped before onDismissed, so a queued timeout cannot
			// fire after the dialog is gone.
			activity.timeoutHandler.removeCallbacksAndMessages(null);
			activity.onDismissed();
		}else if(msg.what=="LOADING_UPDATE_TEXT".hashCode()&&activity.progressDialog!=null
				&&activity.progressDialog.isShowing()){
			// msg.obj must be non-null here because toString is called on it; the text is ignored
			// unless the dialog is showing.
			activity.progressDialog.SetContentText(msg.obj.toString());
		}
		// Every message, matched or not, is then passed to the activity's own handleMessage.
		activity.handleMessage(msg);
		super.handleMessage(msg);
	}
}
