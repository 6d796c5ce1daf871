/*
 * Runs on a worker thread, sends one new notice to the server through ServerHelper.createNotice
 * and reports the outcome to the activity's baseHandler as messages whose `what` is the hash code
 * of a command string. A status of 1 posts a success message, any other status posts the server's
 * message text, and an exception posts the exception object. The activity's loading indicator is
 * dismissed in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class NoticeCreateTask implements Runnable {
	private final String teacherId; 
	private final String title;
	private final String content;
	private final String noticeType;
	private final String attachmentUrl;
	private final String imageUrl;     
	private final String remark;
	final BabyWorkShowActivity activity;
	NoticeCreateTask(BabyWorkShowActivity activity,String teacherId,String title,String content, String noticeType,String attachmentUrl,String imageUrl,String remark){
		this.activity = activity;
		this.teacherId = teacherId;
		this.title = title;
		this.content = content;
		this.noticeType = noticeType;
		this.attachmentUrl =attachmentUrl;
		this.imageUrl =imageUrl;     
		this.remark = remark;
	}
	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().createNotice(teacherId, title, content, noticeType, attachmentUrl, imageUrl, remark);
			// Only status 1 counts as success; every other value goes down the failure path with
			// the server's text.
			if(feedBack.getStatus() == 1){
				activity.baseHandler.sendEmptyMessage("CMD_CREAT_SUCCESSED".hashCode());
				
			}
			else{
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			// The exception object itself travels in msg.obj here, whereas NoticeListLoader sends
			// only its message string, so the handler may receive either type under this code.
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		}
		finally{
			// Sits in finally so the loading indicator closes after success, failure or an
			// exception alike.
			activity.DismisLoading();
		}
	}
}
