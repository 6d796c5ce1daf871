/*
 * Runnable that loads one page of notices for a user and class and fills the activity's lists.
 * Type "12" is parsed into NewEduCircleMsg items in msgList, and any other type into Notice items
 * in noticeList. Page 1 replaces the list. Later pages are appended on the handler's thread and
 * advance pageNo, or send the no-more code when empty. Outcomes reach the base handler as hash
 * codes of fixed strings, and finally always sends the dismiss code.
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

class NoticeLoadTask implements Runnable {
	private final String userId;
	private final String classId;
	private final String noticeType;
	private final int page;
	final NoticeListActivitys activity;

	NoticeLoadTask(NoticeListActivitys activity, String userId, String classId,
			String noticeType, int page) {
		this.activity = activity;
		this.userId = userId;
		this.classId = classId;
		this.noticeType = noticeType;
		this.page = page;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance()
					.listNoticesv2(userId, classId, noticeType,
							this.page + "");
			if (feedBack.getStatus() == 1) {
				// noticeType must be non-null; a null value throws here and is reported through
				// the exception branch.
				if (noticeType.equals("12")) {
					if (page == 1) {
						// The first page replaces msgList outright, discarding items loaded
						// earlier.
						activity.msgList = FeedBackAnalyzeHelper.getInstance()
								.getParentingByTypeAnalyz(feedBack);
						activity.baseHandler
								.sendEmptyMessage("LOADING_SUCCESE"
										.hashCode());
					} else {
						final List<NewEduCircleMsg> afterMsgList = FeedBackAnalyzeHelper
								.getInstance().getParentingByTypeAnalyz(
										feedBack);
						if (afterMsgList.size() == 0) {
							activity.baseHandler
									.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE"
											.hashCode());
						} else {
							// pageNo only advances when a later page returned items, so an empty
							// page leaves it unchanged.
							activity.pageNo++;
							// The append is queued on the handler ahead of the success message
							// sent next, so the list is already extended when that message is
							// handled.
							activity.baseHandler.post(new Runnable() {
								@Override
								public void run() {
									activity.msgList.addAll(afterMsgList);
								}
							});
							activity.baseHandler
									.sendEmptyMessage("LOADING_SUCCESE"
											.hashCode());
						}
					}
					
				} else {
					if (page == 1) {
						activity.noticeList = FeedBackAnalyzeHelper
								.getInstance().listNoticeAnalyz(feedBack);
						if (!activity.noticeList.isEmpty()) {
							Log.e("YxtParent—DEMO", "班级通知" + activity.noticeList.get(0).getTitle());
						}
						activity.baseHandler
							.sendEmptyMessage("LOADING_SUCCESE"
									.hashCode());
					} else {
						final List<Notice> afterNoticeList = FeedBackAnalyzeHelper
								.getInstance().listNoticeAnalyz(feedBack);
						if (afterNoticeList.size() == 0) {
							activity.baseHandler
									.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE"
											.hashCode());
						} else {
							activity.pageNo++;
							activity.baseHandler.post(new Runnable() {
								@Override
								public void run() {
									activity.noticeList.addAll(afterNoticeList);
								}
							});
							activity.baseHandler
									.sendEmptyMessage("LOADING_SUCCESE"
											.hashCode());
						}
					}
				}

			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(message);
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			// Unlike the other tasks, this sends only the exception's message text, so the
			// receiver gets a String that may be null.
			message.obj = e.getMessage();
			activity.baseHandler.sendMessage(message);
		} finally {
			activity.baseHandler
					.sendEmptyMessage("LOADING_DISMISS".hashCode());
			activity.DismisLoading();
		}
	}
}
