/*
 * Fetches one page of notices for NoticeListActivity through ServerHelper.listNotices on a worker
 * thread and reports to the activity's baseHandler. Type "12" is parsed with
 * getParentingByTypeAnalyz into eduCircleMsgs, and every other type with listNoticeAnalyz into
 * notices. Page 1 replaces the list. A later page is appended and advances pageIndex, while an
 * empty later page sends MSG_HAVE_NO_MORE_NOTICE instead. Each run ends by sending LOADING_DISMISS
 * and dismissing the loading dialog.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;
import android.util.Log;

import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class NoticeListPageLoadTask implements Runnable {
	final NoticeListActivity	activity;
	private final String			userId;
	private final String			classId;
	private final String			noticeType;
	private final int				pageNo;

	NoticeListPageLoadTask (NoticeListActivity activity,
						String userId,
						String classId,
						String noticeType,
						int pageNo) {
		this.activity = activity;
		this.userId = userId;
		this.classId = classId;
		this.noticeType = noticeType;
		this.pageNo = pageNo;
	}

	@Override
	public void run () {
		try {
			// The page number is sent as a decimal string, so page 3 becomes "3".
			ServerFeedBack fb = ServerHelper.getInstance().listNotices(userId,
																	   classId,
																	   noticeType,
																	   "" + pageNo);
			if (fb.getStatus() != 1) {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = fb.getMsg();
				activity.baseHandler.sendMessage(msg);
			} else {
				if (noticeType.equals("12")) {
					if (pageNo == 1) {
						// Page 1 assigns a fresh list from this worker thread, replacing whatever
						// the activity held.
						activity.eduCircleMsgs = FeedBackAnalyzeHelper.getInstance().getParentingByTypeAnalyz(fb);
						activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					} else {
						final List<NewEduCircleMsg> tmpMsgs = FeedBackAnalyzeHelper.getInstance().getParentingByTypeAnalyz(fb);
						// An empty later page leaves pageIndex unchanged, so the next request for
						// pageIndex + 1 asks for the same page again.
						if (tmpMsgs.size() == 0) {
							activity.baseHandler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
						} else {
							// pageIndex rises here on the worker thread, but the items are added
							// by a Runnable posted to baseHandler. That Runnable is queued before
							// LOADING_SUCCESE on the same handler, so the list already holds the
							// new items when the success message is handled.
							activity.pageIndex++;
							activity.baseHandler.post(new Runnable() {
								@Override
								public void run() {
									activity.eduCircleMsgs.addAll(tmpMsgs);
								}
							});
							activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
						}
					}

				} else {
					if (pageNo == 1) {
						activity.notices = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(fb);
						// The emptiness check guards the log line, which reads the first notice's
						// title.
						if (!activity.notices.isEmpty()) {
							Log.e("YxtParent—DEV","班级通知" +activity.notices.get(0).getTitle());
						}
						activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					} else {
						final List<Notice> tmpNotices = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(fb);
						if (tmpNotices.size() == 0) {
							activity.baseHandler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
						} else {
							activity.pageIndex++;
							activity.baseHandler.post(new Runnable() {
								@Override
								public void run() {
									activity.notices.addAll(tmpNotices);
								}
							});
							activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
						}
					}
				}
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			// Here msg.obj is only e.getMessage(), a String that can be null, not the exception
			// object itself.
			msg.obj = e.getMessage();
			activity.baseHandler.sendMessage(msg);
		} finally {
			// LOADING_DISMISS is sent on every path, after any message from the try block, so the
			// handler receives it last.
			activity.baseHandler.sendEmptyMessage("LOADING_DISMISS".hashCode());

			activity.DismisLoading();
		}
	}
}
