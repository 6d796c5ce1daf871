/*
 * Logs the delivery result for intents with action "SMS_DELIVERED_ACTION". It reads getResultCode
 * and logs RESULT_OK or RESULT_CANCELED; any other result code produces no log, and the stored
 * activity is not read.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class SmsDeliveredReceiver extends BroadcastReceiver {

	final InviteParentActivity activity;
	
	SmsDeliveredReceiver(InviteParentActivity inviteParentActivity) {
		super();
		this.activity = inviteParentActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SMS_DELIVERED_ACTION")) {
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				Log.i("====>", "RESULT_OK");
				break;
			case Activity.RESULT_CANCELED:
				Log.i("=====>", "RESULT_CANCELED");
				break;
			}
		}
	}

}
