/*
 * Asks the server, through newDeleteNoticess, to delete the notices of the baby being edited, on a
 * worker thread. Status 1 sends message 0 to activity.handler. An exception goes to baseHandler as
 * LOADING_EXCEPTION, carrying the exception itself. DismisLoading runs in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class DeleteAllNoticesRunnable implements Runnable{
final BabyDataEditActivity activity;


	
	DeleteAllNoticesRunnable(BabyDataEditActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack serverFeedBack = ServerHelper
					.getInstance()
					.newDeleteNoticess(activity.baby.getBabyId()+"");   //根据宝贝ID删除宝贝通知
			// Other statuses send no message, so only the loading view closes.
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
