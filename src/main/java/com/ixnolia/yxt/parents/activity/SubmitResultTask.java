/*
 * Runnable that submits quiz answers through OSSHelper and, on status 1, copies level and advice
 * from the first data element onto the activity before sending the success code. Other statuses
 * send the fail code with the server message, exceptions send the exception code, and loading is
 * dismissed in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class SubmitResultTask implements Runnable {
	private final String userId;
	private final String sessionId;
	private final String answers;
	final QuestActivity activity;

	SubmitResultTask(QuestActivity activity, String userId, String sessionId, String answers) {
		this.activity = activity;
		this.userId = userId;
		this.sessionId = sessionId;
		this.answers = answers;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = OSSHelper.getInstance().submitResult(userId, sessionId, answers);
			if (feedBack.getStatus() == 1) {
				// A malformed reply only prints a trace, and success is still signalled; level and
				// advice keep their earlier values, or only level changes if advice is missing.
				try {
					JsonObject job = feedBack.getData().getAsJsonArray().get(0)
							.getAsJsonObject();
					activity.level = job.get("level").getAsString();
					activity.advice = job.get("advice").getAsString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.baseHandler
						.sendEmptyMessage("LOADING_SUCCESE"
								.hashCode());
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(message);
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e;
			activity.baseHandler.sendMessage(message);
		} finally {
			activity.DismisLoading();
		}
	}
}
