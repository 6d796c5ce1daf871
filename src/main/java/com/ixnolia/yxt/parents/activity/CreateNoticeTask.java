/*
 * Background job that sends a new notice with its receivers, attachment and remark to the server
 * and reports the result to the activity's handler. A status of 1 sends the success code. Any
 * other status sends the fail code with the server's message text, and a thrown exception sends
 * the exception code with the exception object.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class CreateNoticeTask implements Runnable {
		final CreatNoticeActivity activity;
		private final String userId, kinderId, title, content, receivers, attachment, remark;
		
		CreateNoticeTask(final CreatNoticeActivity activity, 
				final String userId, 
				final String kinderId, 
				final String title, 
				final String content, 
				final String receivers, 
				final String attachment, 
				final String remark){
			this.activity = activity;
			this.userId = userId;
			this.kinderId = kinderId;
			this.title = title;
			this.content = content;
			this.receivers = receivers;
			this.attachment = attachment;
			this.remark = remark;
		}
		
		@Override
		public void run() {
			try {
				ServerFeedBack feedback = ServerHelper.getInstance().createNotice(
						userId, kinderId, title, content, receivers, attachment, remark);
				
				if(feedback.getStatus() == 1){//成功
					activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
				}else{
					Message msg = new Message();
					msg.what = "LOADING_FAIL".hashCode();
					msg.obj = feedback.getMsg();
					activity.baseHandler.sendMessage(msg);
				}
				
			} catch (Exception e) {
				Message msg = new Message();
				msg.what = "LOADING_EXCEPTION".hashCode();
				msg.obj = e;
				activity.baseHandler.sendMessage(msg);
			}
			finally{
				// Closes the loading dialog on every path, including after an exception.
				activity.DismisLoading();
			}
		}
	}
