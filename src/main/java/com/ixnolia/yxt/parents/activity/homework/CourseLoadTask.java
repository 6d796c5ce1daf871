/*
 * Fetches the course list for one subject and level, stores the parsed result in the shared
 * Statics.courseList, and reports back through the activity's handler. Message codes are
 * String.hashCode values of fixed names, so the receiving handler must compare against the same
 * hashCode values. A failed status sends the server message, and a thrown exception sends the
 * exception itself.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.os.Message;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class CourseLoadTask implements Runnable {
	final SyncCoursesActivity activity;
	private final String subjectId;
	private final String levelId;

	CourseLoadTask(SyncCoursesActivity activity, String subjectId, String levelId) {
		this.activity = activity;
		this.subjectId = subjectId;
		this.levelId = levelId;
	}

	@Override
	public void run() {
		try {
			// Emptied first, so a failed or throwing request leaves no stale courses in the shared
			// list.
			Statics.courseList.clear();
			ServerFeedBack fb = ServerHelper.getInstance().getCourseBySL(subjectId, levelId);
			if (fb.getStatus() == 1) {
				Statics.courseList = FeedBackAnalyzeHelper.getInstance().getCourseBySLAnalyz(fb);
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = fb.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			activity.DismisLoading();
		}
	}
}
