/*
 * Records on a worker thread that a notice was read, by passing userId, noticeId and kinderId to
 * OSSHelper.readNoticeRec. Any exception is printed and swallowed, so the activity gets no message
 * and nothing is retried.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.helper.OSSHelper;

class ReadNoticeRunnable implements Runnable {
	final NoticeDetailActivity	activity;
	private final String		userId;
	private final String		noticeId;
	private final String		kinderId;

	ReadNoticeRunnable (NoticeDetailActivity activity,
						String userId,
						String noticeId,
						String kinderId) {
		this.activity = activity;
		this.userId = userId;
		this.noticeId = noticeId;
		this.kinderId = kinderId;
	}

	@Override
	public void run () {
		try {
			OSSHelper.getInstance().readNoticeRec(userId, noticeId, kinderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
