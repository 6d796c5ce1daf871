/*
 * Routes BaseFragmentActivity loading events, keyed by the hash codes of fixed strings in
 * msg.what, to callbacks mapped differently from BaseActivityHandler.
 */
package com.dalbedor.base;

import android.os.Handler;
import android.os.Message;

class BaseFragmentActivityHandler extends Handler {
	final BaseFragmentActivity activity;
	
	BaseFragmentActivityHandler(BaseFragmentActivity activity) {
		this.activity=activity;
	}
	
	@SuppressWarnings("hiding")
	@Override
	public void handleMessage(Message msg) {
		if(msg.what=="LOADING_SUCCESE".hashCode()){
			activity.onInitData();
		}else if(msg.what=="LOADING_FAIL".hashCode()){
			// A FAIL message without a String payload still shows the toast, with null text.
			String msgText=msg.obj!=null&&msg.obj instanceof String?(String)msg.obj:null;
			activity.showToast(msgText);
		}else if(msg.what=="LOADING_EXCEPTION".hashCode()){
			Exception e=msg.obj instanceof Exception?(Exception)msg.obj:null;
			activity.showException(e);
		}else if(msg.what=="LOADING_TIME_OUT".hashCode()){
			activity.showTimeOutToast();
		}else if(msg.what=="LOADING_CANCEL".hashCode()){
			activity.onInitViews();
		}else if(msg.what=="LOADING_DISMISS".hashCode()){
			// Timeout tasks are removed before onLoadData runs, so a stale timeout cannot fire.
			activity.timeoutHandler.removeCallbacksAndMessages(null);
			activity.onLoadData();
		}else if(msg.what=="LOADING_UPDATE_TEXT".hashCode()&&activity.progressDialog!=null
				&&activity.progressDialog.isShowing()){
			// msg.obj must be non-null because toString is called on it; the text is ignored
			// unless the dialog is showing.
			activity.progressDialog.SetContentText(msg.obj.toString());
		}
		// Every message, matched or not, is also passed to the activity's own handleMessage.
		activity.handleMessage(msg);
		super.handleMessage(msg);
	}
}
