/*
 * Deletes one notice on the server and, on success, removes that notice's row from the activity's
 * notices list. Results go back through the activity's baseHandler as message codes built from
 * string hashCodes. The removal is posted to the handler and not done on the calling thread, so
 * the list is only changed on the handler's thread.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class DeleteNoticeRunnable implements Runnable {
    final BabyWorkShowActivitys activity;

    private final String noticeId;
    private final int position;

    DeleteNoticeRunnable(BabyWorkShowActivitys activity, String noticeId,
                         int position) {
        this.activity = activity;
        this.noticeId = noticeId;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            ServerFeedBack feedback = ServerHelper.getInstance().deleteNotice(
                    noticeId);
            if (feedback.getStatus() == 1) {
                // The removal is queued before CMD_DELETE_NOTICE is sent to the same handler. The
                // handler therefore runs the removal first and the list is already shorter when
                // that message is handled.
                this.activity.baseHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // position is the list index captured when the runnable was built, not the
                        // notice id.
                        activity.notices.remove(position);
                    }
                });
                this.activity.baseHandler.sendEmptyMessage("CMD_DELETE_NOTICE"
                        .hashCode());
            } else {
                Message msg = new Message();
                msg.what = "LOADING_FAIL".hashCode();
                msg.obj = feedback.getMsg();
                this.activity.baseHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Message msg = new Message();
            msg.what = "LOADING_EXCEPTION".hashCode();
            msg.obj = e;
            this.activity.baseHandler.sendMessage(msg);
        } finally {
            // The finally block dismisses loading after success, failure or an exception.
            this.activity.DismisLoading();
        }
    }
}
