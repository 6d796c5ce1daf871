/*
 * Listens for the course refresh broadcast and asks the owning courses screen to reload its list;
 * any other action is ignored.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CourseRefreshReceiver extends BroadcastReceiver {
	final SyncCoursesActivity activity;

	CourseRefreshReceiver(SyncCoursesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("BROCAST_REFRESH_COURSE")) {
			activity.refreshCourseList();
		}
	}
}
