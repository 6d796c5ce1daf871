/*
 * Loads one page of the education-circle notice feed in the background on each run, passing three
 * string filters straight to the server list call. Page 1 replaces the fragment's notices and
 * later pages are appended. Status codes go to the fragment's handler as hashCodes of fixed
 * strings. finally always adds LOADING_FINISH after them, even when the catch block returns.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class EducationCirclesNoticesTask implements Runnable {
	private final String firstArg;
	private final int page;
	private final String secondArg;
	private final String thirdArg;
	final EducationCirclesFragment fragment;

	EducationCirclesNoticesTask(EducationCirclesFragment paramEducationCirclesFragment, String first, String second,
								String third, int page) {
	    this.fragment = paramEducationCirclesFragment;
	    this.firstArg = first;
	    this.secondArg = second;
	    this.thirdArg = third;
	    this.page = page;
	}

	@Override
	public void run() {
		try {
			// The three filter strings go through in order; the refresh listener passes "", "" and
			// "4".
			ServerFeedBack localServerFeedBack = ServerHelper.getInstance().listNotices(this.firstArg, this.secondArg,
					this.thirdArg, this.page + "");
			// Only status 1 counts as success; any other status goes to the failure branch with
			// the server's message.
			if (localServerFeedBack.getStatus() == 1) {
				if (this.page == 1) {
                    // The first page becomes the whole list, so a refresh drops everything that
                    // was loaded before.
                    this.fragment.notices = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(localServerFeedBack);
                    this.fragment.handler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
				} else {
					final List<Notice> localList = FeedBackAnalyzeHelper.getInstance()
							.listNoticeAnalyz(localServerFeedBack);
					// The page here is pageNum + 1 from the refresh listener, for example page 3
					// after two pages have loaded.
					if (localList.size() == 0) {
						this.fragment.handler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
					} else {
                        // pageNum moves forward only on a non-empty page, so an empty reply allows
                        // the same page to be asked for again.
                        // Both changes run on the main thread, where the adapter reads the list.
                        this.fragment.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                fragment.pageNum = (1 + fragment.pageNum);
                                fragment.notices.addAll(localList);
                            }
                        });
                        // This is sent after the post, so the queued append runs before the
                        // adapter is handed the list.
                        this.fragment.handler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					}
				}
			} else {
				Message localMessage = new Message();
				localMessage.what = "LOADING_FAIL".hashCode();
				localMessage.obj = localServerFeedBack.getMsg();
				this.fragment.handler.sendMessage(localMessage);
			}

		} catch (Exception e) {
			Message localMessage = new Message();
			localMessage.what = "LOADING_EXCEPTION".hashCode();
			// The exception's message may be null; the handler turns it into text with
			// String.valueOf.
			localMessage.obj = e.getMessage();
			this.fragment.handler.sendMessage(localMessage);
			return;
		} finally {
			this.fragment.handler.sendEmptyMessage("LOADING_FINISH".hashCode());
		}
	}
}
