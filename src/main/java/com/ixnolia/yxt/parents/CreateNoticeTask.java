/*
 * Posts a new notice to the server on a worker thread and reports to WorksIssueActivity's handler
 * as a success code, a failure code with the server message, or an exception code carrying the
 * exception itself.
 */
package com.ixnolia.yxt.parents;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class CreateNoticeTask implements Runnable {
	final WorksIssueActivity activity;
	private final String uid, type, typeName, title, content, timestamp, homeworkIds;

	CreateNoticeTask(WorksIssueActivity workissueactivity, String s, String s1, String s2, String s3, String s4, String s5, String s6) {
		activity = workissueactivity;
		uid = s;
		type = s1;
		typeName = s2;
		title = s3;
		content = s4;
		timestamp = s5;
		homeworkIds = s6;
	}

	@Override
	public void run() {
		boolean created = false;
		try {
			ServerFeedBack serverfeedback = ServerHelper.getInstance().createNotice(uid, type,
					typeName, title, content, timestamp, homeworkIds);
			// Status 1 is the only value treated as success.
			if(serverfeedback.getStatus() == 1) {
				created = true;
				activity.baseHandler.sendEmptyMessage("CMD_CREAT_SUCCESSED".hashCode());
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = serverfeedback.getMsg();
				activity.baseHandler.sendMessage(message);
			}
		}
		catch(Exception exception) {
			Message message1 = new Message();
			message1.what = "LOADING_EXCEPTION".hashCode();
			message1.obj = exception;
			activity.baseHandler.sendMessage(message1);
		}
		finally {
			// Runs on every path: the loading dialog is dismissed, and the activity finishes only
			// when the status was 1.
			activity.DismisLoading();
			if(created)
				activity.finish();
		}

	}
}
