/*
 * Fetches the subject list, stores the parsed list on the subject screen and posts the
 * show-subject-select code. Failures post the server message and exceptions post the exception,
 * each under a String.hashCode code the handler must match.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class SubjectLoadTask implements Runnable {
	final SubjectSelectActivity activity;

	SubjectLoadTask(SubjectSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack fb = ServerHelper.getInstance().getSubjectList();
			if (fb.getStatus() == 1) {
				activity.subjects = FeedBackAnalyzeHelper.getInstance().getSubjectListAnalyz(fb);
				activity.baseHandler.sendEmptyMessage("CMD_SHOW_SUBJECT_SELECT".hashCode());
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
			// In finally, so the loading indicator is dismissed after success, failure or an
			// exception.
			activity.DismisLoading();
		}
	}
}
