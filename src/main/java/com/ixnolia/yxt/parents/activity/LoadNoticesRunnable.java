/*
 * Fetches one page of a class's baby-show notices and merges it into the activity's notices list.
 * Page 1 replaces the whole list. A later page is appended only if it holds at least one notice,
 * and only then is the activity's page counter advanced. Every outcome is sent to baseHandler as a
 * hashCode message code, and LOADING_DISMISS plus DismisLoading always follow.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class LoadNoticesRunnable implements Runnable {
    final BabyWorkShowActivitys activity;
    private final String classId;
    private final int page;

    LoadNoticesRunnable(BabyWorkShowActivitys activity, String classId, int page) {
        this.activity = activity;
        this.classId = classId;
        this.page = page;
    }

    @Override
    public void run() {
        try {
            // The page number goes to the server as a decimal string, for example 3 becomes "3".
            ServerFeedBack feedback = ServerHelper.getInstance().listBabyShow(classId, page + "");
            if (feedback.getStatus() == 1) {
                if (this.page == 1) {
                    // On page 1 the list is reassigned directly on this thread, unlike later
                    // pages, which are merged through the handler.
                    this.activity.notices = FeedBackAnalyzeHelper.getInstance()
                            .listNoticeAnalyz(feedback);
                    this.activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
                } else {
                    final List<Notice> notices = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(
                            feedback);
                    // An empty later page means the end was reached, so the page counter stays as
                    // it was and no items are added.
                    if (notices.size() == 0) {
                        this.activity.baseHandler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE"
                                .hashCode());
                    } else {
                        // Example: with page at 2, a pull-up asks for page 3, and a non-empty
                        // reply moves page to 3 so that the next pull-up asks for page 4.
                        this.activity.page++;
                        // addAll is posted to the handler so the shared list is only extended on
                        // the handler's thread, ahead of the LOADING_SUCCESE message queued next.
                        this.activity.baseHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                activity.notices.addAll(notices);
                            }
                        });
                        this.activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
                    }
                }
            } else {
                Message msg = new Message();
                msg.what = "LOADING_FAIL".hashCode();
                msg.obj = feedback.getMsg();
                this.activity.baseHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Message msg = new Message();
            msg.what = "LOADING_EXCEPTION".hashCode();
            // Here the exception's message string is attached, not the exception object.
            msg.obj = e.getMessage();
            this.activity.baseHandler.sendMessage(msg);
        } finally {
            // LOADING_DISMISS is queued on every outcome, after any success or failure message
            // sent above.
            this.activity.baseHandler.sendEmptyMessage("LOADING_DISMISS".hashCode());
            this.activity.DismisLoading();
        }
    }
}
