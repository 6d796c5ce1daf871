/*
 * Runs newDeleteNotices for the baby being edited on a worker thread. Status 1 sends message 0 to
 * activity.handler, and a thrown exception reaches baseHandler as LOADING_EXCEPTION with the
 * exception as obj. DismisLoading runs in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class DeleteNoticesRunnable implements Runnable{
final BabyDataEditActivity activity;


	
	DeleteNoticesRunnable(BabyDataEditActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack serverFeedBack = ServerHelper
					.getInstance()
					.newDeleteNotices(activity.baby.getBabyId()+"");   //根据宝贝ID删除宝贝通知
			// Non-1 statuses send no message, so only the loading view closes.
			if (serverFeedBack.getStatus() == 1) {
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			Message m = new Message();
			m.what = "LOADING_EXCEPTION".hashCode();
			m.obj = e;
			activity.baseHandler.sendMessage(m);
		} finally {
			activity.DismisLoading();
		}

	}

}
