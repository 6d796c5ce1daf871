/*
 * Runs on a worker thread to remove one post on the server. It reports the outcome to the
 * activity's handler as a message whose what is the hash code of a status string.
 */
package com.ixnolia.yxt.parents.activity.babycircle;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * 删除自己的帖子(front/removeMyNotice)
 */
class CirclePostDeleteTask implements Runnable {
	final CirlePostsDetailActivity activity;
	private final String noticeId;

	CirclePostDeleteTask(CirlePostsDetailActivity activity, String noticeId) {
		this.activity = activity;
		this.noticeId = noticeId;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().removeMyNotice(noticeId);
			// Status 1 means success. Any other status sends the server's message text as msg.obj
			// so the handler can show it.
			if (feedBack.getStatus() == 1) {
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Any exception thrown by the call or while reading the feedback is passed on as
			// msg.obj.
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			// Runs on every path after the message is queued, so the loading dialog shown by
			// deletePost is always dismissed.
			activity.DismisLoading();
		}
	}
}
