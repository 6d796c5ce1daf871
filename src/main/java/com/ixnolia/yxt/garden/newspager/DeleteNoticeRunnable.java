/*
 * Deletes one notice on the server from a worker thread; on status 1 it drops that row from the
 * activity's list and asks RecipeHandler to redraw.
 */
package com.ixnolia.yxt.garden.newspager;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class DeleteNoticeRunnable  implements Runnable{
	private final String noticeId;
	private final int position;
	final TodayRecipeActivity activity;
	
	DeleteNoticeRunnable(TodayRecipeActivity activity, String noticeId, int position){
		this.activity = activity;
		this.noticeId = noticeId;
		this.position = position;
	}

	@Override
	public void run() {		
		ServerFeedBack feedBack;
		try {
			feedBack = ServerHelper.getInstance().newDeleteNotice(noticeId);
			if (feedBack.getStatus() == 1) {
				// The removal is posted to the handler rather than done here, so the list changes
				// on the thread that draws it; because it is queued first, it runs before message
				// 1.
				activity.handler.post(new Runnable() {
					@Override
					public void run() {
						activity.notices.remove(position);
					}
				});
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			// A failure goes to the base activity's handler with the exception as obj.
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			activity.DismisLoading();
		}
	}
}
