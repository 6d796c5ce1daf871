/*
 * Receives broadcasts for MainActivity. "BROCAST_REFRESH_USERINFO" rebinds the top bar callbacks,
 * and "REFRESH_UNREAD_MSG_REMIND" passes the msgType extra, which defaults to 0 when absent, to
 * notifyUnReadRemind.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @Title:主界面的监听Brocastreceiver
 */
class MainBroadcastReceiver extends BroadcastReceiver {

	final MainActivity activity;

	MainBroadcastReceiver(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("BROCAST_REFRESH_USERINFO")) {
			this.activity.bindTopBarCallbacks();
		}
		// The two ifs are independent, but one action string can match at most one of them.
		if (intent.getAction().equals("REFRESH_UNREAD_MSG_REMIND")) {
			MainActivity.notifyUnReadRemind(activity, intent.getIntExtra("msgType", 0));
		}
	}

}
