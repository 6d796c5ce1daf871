/*
 * Runs on a worker thread, asks the server to delete one notice by id and, on status 1, removes
 * the item at the given position from the activity's notice list before signalling the handler.
 * Failures and exceptions are reported as messages, and the loading indicator is dismissed
 * afterwards in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class NoticeDeleteTask implements Runnable {
	private final String noticeId;
	private final int position;
	final BabyWorkShowActivity activity;
	NoticeDeleteTask(BabyWorkShowActivity activity,String noticeId,int position){
		this.activity = activity;
		this.noticeId = noticeId;
		this.position = position;
	}
	@Override
	public void run() {
		try {
			
			ServerFeedBack feedBack = ServerHelper.getInstance().deleteNotice(noticeId);
			if(feedBack.getStatus() == 1){
				// The removal is posted to the handler's thread rather than done here, and it is
				// queued ahead of CMD_DELETE_NOTICE, so the list has already shrunk when that
				// message is handled.
				activity.baseHandler.post(new Runnable() {
					@Override
					public void run() {
						// Position must still be valid when this runs; it indexes the list as it
						// stood when the task was created.
						activity.notices.remove(position);
					}
				});
				activity.baseHandler.sendEmptyMessage("CMD_DELETE_NOTICE".hashCode());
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
			msg.obj = e;
			
			activity.baseHandler.sendMessage(msg);
		}
		finally{
			activity.DismisLoading();
		}
	}
}
