/*
 * Fetches one page of circle messages on a background thread and reports back through the list
 * activity's handler. Page "0" replaces the activity's list. Any other page is appended, and the
 * append is posted to the handler, so it runs on the UI thread before the success message that
 * follows it. Every run ends in finally by sending a dismiss code and closing the loading
 * indicator.
 */
package com.ixnolia.yxt.parents.activity.educircle;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class EduCircleMsgLoadTask implements Runnable {

	final EduCircleMsgListActivity activity;

	private final String circleId;

	private final String page;

	EduCircleMsgLoadTask(EduCircleMsgListActivity act, final String circleId,
			final String page) {
		this.activity = act;
		this.circleId = circleId;
		this.page = page;
	}

	public void run() {
		try {
			/**
			 * circleId是选中的朋友圈的ID,用于区分加载朋友圈的信息.
			 * page如果是0,就是加载第一页 如果不是0就是从对应位置加载更多信息
			 */
			final ServerFeedBack message = ServerHelper.getInstance()
					.getParentingByType(circleId, page);

			// Only status 1 counts as success. Any other status sends LOADING_FAIL with the
			// server's text for a toast.
			if (message.getStatus() == 1) {
				if (page.equals("0")) {
					final List<NewEduCircleMsg> msgList = FeedBackAnalyzeHelper
							.getInstance().getParentingByTypeAnalyz(
									message);
					this.activity.msgList = msgList;
					this.activity.baseHandler
							.sendEmptyMessage("LOADING_SUCCESE".hashCode());
				} else {
					List<NewEduCircleMsg> msgList = FeedBackAnalyzeHelper
							.getInstance().getParentingByTypeAnalyz(
									message);

					/**
					 * 当返回的msgList的size本身就是0的时候,就说明没有数据了
					 */
					if (msgList.size() == 0) {
						this.activity.baseHandler
								.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE"
										.hashCode());
					} else {
						// lastMsgId is read before the posted append runs, so the cursor still
						// names the last message of the old list.
						this.activity.pageCursor = this.activity
								.lastMsgId();

						this.activity.baseHandler.post(new Runnable() {
							@Override
							public void run() {
								activity.msgList.addAll(msgList);
							}
						});
						this.activity.baseHandler
								.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					}
				}
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = message.getMsg();
				this.activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			// Only the exception's message is passed on. It may be null, and in that case
			// handleMessage shows no toast.
			msg.obj = e.getMessage();
			this.activity.baseHandler.sendMessage(msg);
		} finally {
			this.activity.baseHandler.sendEmptyMessage("LOADING_DISMISS"
					.hashCode());
			this.activity.DismisLoading();
		}
	}
}
