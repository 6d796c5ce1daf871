/*
 * Deletes a notice on the server from a worker thread; on status 1 it removes the row from
 * noticeList on the UI thread and sends the delete code, otherwise it sends a failure or exception
 * code, and the loading dialog is dismissed in every case.
 */
package com.ixnolia.yxt.parents;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class DeleteNoticeTask implements Runnable {
	final WorksIssueActivity activity;
	private final String noticeId;
	private final int position;

	DeleteNoticeTask(WorksIssueActivity workissueactivity, String s, int i) {
		activity = workissueactivity;
		noticeId = s;
		position = i;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack serverfeedback = ServerHelper.getInstance().deleteNotice(noticeId);
			if(serverfeedback.getStatus() == 1) {
				// The list is changed on the UI thread, where the handler then calls
				// notifyDataSetChanged.
				activity.baseHandler.post(new Runnable() {
					@Override
					public void run() {
						activity.noticeList.remove(position);
					}
				});
				// Queued after the removal on the same handler, so the list has already shrunk
				// when the handler redraws it.
				activity.baseHandler.sendEmptyMessage("CMD_DELETE_NOTICE".hashCode());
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
			activity.DismisLoading();
		}

	}
}
