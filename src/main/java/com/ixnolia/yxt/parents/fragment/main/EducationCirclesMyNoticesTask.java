/*
 * Loads one page of the user's own notices in the background on each run. It fetches the page from
 * the server, replaces the fragment's list on page 1 or appends to it on later pages, and reports
 * the outcome to the fragment's handler. Every run ends with LOADING_FINISH, which finally sends
 * after any success, failure or exception message, so the handler can clear the pull flags.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class EducationCirclesMyNoticesTask implements Runnable {
	private final int page;
	final EducationCirclesFragment fragment;

	EducationCirclesMyNoticesTask(EducationCirclesFragment paramEducationCirclesFragment, int page) {
		this.fragment = paramEducationCirclesFragment;
		this.page = page;
	}

	@Override
	public void run() {
		try {
			// The page is sent to the server as a decimal string, so page 2 becomes "2".
			ServerFeedBack localServerFeedBack = ServerHelper.getInstance().getMyNotices(this.page + "");
			if (localServerFeedBack.getStatus() == 1) {
				// Page 1 replaces the whole list, which is how a pull-down refresh discards the
				// older pages.
				if (this.page == 1) {
					this.fragment.notices = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(localServerFeedBack);
					this.fragment.handler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
				} else {
					final List<Notice> localList = FeedBackAnalyzeHelper.getInstance()
                            .listNoticeAnalyz(localServerFeedBack);
					// With pageNum at 3 and an empty page 4, pageNum stays at 3, so the next
					// pull-up asks for page 4 again.
					if (localList.size() == 0) {
						this.fragment.handler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
					} else {
                        // The append and the counter bump are posted before LOADING_SUCCESE is
                        // sent; both go to the same queue in order, so the adapter receives the
                        // grown list.
                        this.fragment.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                fragment.pageNum = (1 + fragment.pageNum);
                                fragment.notices.addAll(localList);
                            }
                        });
                        this.fragment.handler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					}
				}
			} else {
				Message localMessage = new Message();
				localMessage.what = "LOADING_FAIL".hashCode();
				// A status other than 1 carries the server's message text to the handler, which
				// shows it as a toast.
				localMessage.obj = localServerFeedBack.getMsg();
				this.fragment.handler.sendMessage(localMessage);
			}

		} catch (Exception e) {
			Message localMessage = new Message();
			localMessage.what = "LOADING_EXCEPTION".hashCode();
			localMessage.obj = e.getMessage();
			this.fragment.handler.sendMessage(localMessage);
			return;
		} finally {
			this.fragment.handler.sendEmptyMessage("LOADING_FINISH".hashCode());
		}
	}
}
