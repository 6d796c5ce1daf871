/*
 * Creates a notice on the server with the values captured at construction, then reports the
 * outcome to the activity through its baseHandler. Each outcome is sent as a message code built
 * from a string's hashCode, so the activity's handler must compare against the hashCode of the
 * same string. A status of 1 means success, any other status sends the server's text, and an
 * exception sends the exception object itself.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class CreateNoticeRunnable implements Runnable {
    final BabyWorkShowActivitys activity;
    private final String classId;
    private final String babyId;
    private final String kinderId;
    private final String type;
    private final String userName;
    private final String content;
    private final String time;

    CreateNoticeRunnable(BabyWorkShowActivitys activity,
                         String classId, String babyId, String kinderId,
                         String operator, String userName,
                         String content, String time) {
        this.activity = activity;
        this.classId = classId;
        this.babyId = babyId;
        this.kinderId = kinderId;
        // The constructor's operator argument is stored here and sent to createNotice in the type
        // position.
        this.type = operator;
        this.userName = userName;
        this.content = content;
        this.time = time;
    }

    @Override
    public void run() {
        try {
            ServerFeedBack feedback = ServerHelper.getInstance().createNotice(classId, babyId,
                    kinderId, type, userName, content, time);
            // Only status 1 counts as success; every other status is treated as a failure with the
            // server's message.
            if (feedback.getStatus() == 1) {
                this.activity.baseHandler.sendEmptyMessage("CMD_CREAT_SUCCESSED".hashCode());
            } else {
                Message msg = new Message();
                msg.what = "LOADING_FAIL".hashCode();
                msg.obj = feedback.getMsg();
                this.activity.baseHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            Message msg = new Message();
            msg.what = "LOADING_EXCEPTION".hashCode();
            // The Throwable itself is attached here, not its message text, so the handler must
            // read obj as an exception.
            msg.obj = e;
            this.activity.baseHandler.sendMessage(msg);
        } finally {
            // This runs on success, failure and exception alike, so the loading indicator is
            // always dismissed once the request ends.
            this.activity.DismisLoading();
        }
    }
}
