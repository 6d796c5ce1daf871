/*
 * After a 500 ms pause on its own thread, calls loadNextPage if loadMore is set, else
 * bindTopBarCallbacks, both still off the UI thread.
 */
package com.ixnolia.yxt.parents;

import android.os.SystemClock;

class RefreshThread extends Thread {
	final ClassNotificationActivity activity;
	private final boolean loadMore;

	RefreshThread(ClassNotificationActivity activity0, boolean flag) {
		activity = activity0;
		loadMore = flag;
	}

	@Override
	public void run() {
		SystemClock.sleep(500L);
		if(loadMore)
			activity.loadNextPage();
		else
		{
			activity.bindTopBarCallbacks();
		}
	}
}
