/*
 * The outcome becomes one message on the owner's baseHandler. A feedback status of 1 sends the
 * success code, any other status sends the failure code with the server's message as obj, and a
 * thrown exception sends the exception code carrying the exception itself. Each code is the
 * hashCode of a fixed string, so the receiving handler must compare against the hash codes of the
 * same strings.
 */
package com.ixnolia.yxt.parents.show;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * Sends one notice to the server on a background thread and reports the outcome to the activity's
 * handler.
 */
class CreateNoticeTask implements Runnable {
	final CreatNoticeActivityshow owner;
	private final String classId;
	private final String babyId;
	private final String kinderId;
	private final String noticeType;
	private final String userName;
	private final String content;
	private final String picName;
	
	CreateNoticeTask(CreatNoticeActivityshow owner, String classId, String babyId, String kinderId, String noticeType, String userName, String content, String picName) {
		this.owner = owner;
		this.classId = classId;
		this.babyId =babyId;
		this.kinderId = kinderId;
		this.noticeType = noticeType;
		this.userName = userName;
		this.content = content;
		this.picName = picName;
	}
	
	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().createNotice(classId,babyId,kinderId,noticeType,userName,content,picName);
			// Only status 1 counts as success; a null feedback throws NullPointerException here
			// and so lands in the exception branch.
			if (feedBack.getStatus() == 1) {
				owner.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = feedBack.getMsg();
				owner.baseHandler.sendMessage(message);
			}
		} catch (Exception e) {
			//服务器异常
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e;
			owner.baseHandler.sendMessage(message);
		}finally{
			// Runs after the message is queued on every path, exceptions included, so the loading
			// indicator is dismissed whatever the result.
			owner.DismisLoading();
		}
	}
}
