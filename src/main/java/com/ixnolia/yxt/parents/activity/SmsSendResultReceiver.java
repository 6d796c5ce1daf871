/*
 * Logs the send result of an SMS for intents whose action is "SMS_SEND_ACTIOIN". getResultCode is
 * matched against success and four SmsManager error codes, and each match is logged by name under
 * the "====>" tag. Any other code produces no log.
 */
package com.ixnolia.yxt.parents.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

class SmsSendResultReceiver extends BroadcastReceiver {

	final InviteParentActivity activity;
	
	
	SmsSendResultReceiver(InviteParentActivity inviteParentActivity) {
		super();
		this.activity = inviteParentActivity;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("SMS_SEND_ACTIOIN")) {
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				Log.i("====>", "Activity.RESULT_OK");
				break;
			case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				Log.i("====>", "RESULT_ERROR_GENERIC_FAILURE");
				break;
			case SmsManager.RESULT_ERROR_NO_SERVICE:
				Log.i("====>", "RESULT_ERROR_NO_SERVICE");
				break;
			case SmsManager.RESULT_ERROR_NULL_PDU:
				Log.i("====>", "RESULT_ERROR_NULL_PDU");
				break;
			case SmsManager.RESULT_ERROR_RADIO_OFF:
				Log.i("====>", "RESULT_ERROR_RADIO_OFF");
				break;
			}
		}
	}

}
