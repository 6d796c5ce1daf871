/*
 * Listens for the REFRESH_NOTICE_READ_STATUS broadcast and redraws NoticeListActivity's list by
 * calling notifyDataSetChanged() on its noticeAdapter. Any other action is ignored.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NoticeListReceiver extends BroadcastReceiver {
	final NoticeListActivity	activity;

	NoticeListReceiver (NoticeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive (Context context, Intent intent) {
		if (intent.getAction().equals("REFRESH_NOTICE_READ_STATUS")) {
			activity.noticeAdapter.notifyDataSetChanged();
		}

	}
}
