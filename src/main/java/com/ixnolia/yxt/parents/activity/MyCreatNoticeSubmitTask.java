/*
 * Sends a new notice to the server via ServerHelper.createNotice on a worker thread and reports
 * the outcome to MyCreatNoticeActivity's baseHandler. Message codes are hash codes of fixed
 * strings: LOADING_SUCCESE when the status is 1, LOADING_FAIL with the server text otherwise, and
 * LOADING_EXCEPTION with the exception object when anything throws.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class MyCreatNoticeSubmitTask implements Runnable {
	final MyCreatNoticeActivity	activity;
	private final String			userId;
	private final String			classId;
	private final String			noticeType;
	private final String			title;
	private final String			content;
	private final String			timestamp;
	private final String			picUrl;

	/**
	 * The constructor only stores the values, and nothing is sent until run() executes. All seven
	 * strings reach createNotice in the order given here.
	 */
	MyCreatNoticeSubmitTask (MyCreatNoticeActivity activity,
							 String userId,
							 String classId,
							 String noticeType,
							 String title,
							 String content,
							 String timestamp,
							 String picUrl) {
		this.activity = activity;
		this.userId = userId;
		this.classId = classId;
		this.noticeType = noticeType;
		this.title = title;
		this.content = content;
		this.timestamp = timestamp;
		this.picUrl = picUrl;
	}

	@Override
	public void run () {
		try {
			ServerFeedBack fb = ServerHelper.getInstance().createNotice(userId,
																		classId,
																		noticeType,
																		title,
																		content,
																		timestamp,
																		picUrl);
			// Any status other than 1 counts as failure, and its getMsg() text becomes msg.obj for
			// the handler.
			if (fb.getStatus() != 1) {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = fb.getMsg();
				activity.baseHandler.sendMessage(msg);
			} else {
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			// The finally block dismisses the loading dialog on every path, including when
			// createNotice or getStatus throws.
			activity.DismisLoading();
		}

	}
}
