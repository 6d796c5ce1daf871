/*
 * Ends the list refresh on ClassNotificationActivity: what == 1 completes it with 1, while any
 * other message redraws the adapter first and completes with 2.
 */
package com.ixnolia.yxt.parents;

import android.os.Handler;
import android.os.Message;

class ClassNotifyHandler extends Handler {
	final ClassNotificationActivity activity;

	ClassNotifyHandler(ClassNotificationActivity activity0) {
		activity = activity0;
	}

	@Override
	public void handleMessage(Message message) {
		if(message.what == 1)
			activity.listView.completeRefresh(1);
		else
		{
			activity.adapter.notifyDataSetChanged();
			activity.listView.completeRefresh(2);
		}
	}
}
