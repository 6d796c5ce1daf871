/*
 * Sends edited baby fields to modifyBabyInfo on a worker thread and reports through baseHandler.
 * Status 1 gives LOADING_SUCCESE, another status gives LOADING_FAIL with the server message, and
 * an error gives LOADING_EXCEPTION with the exception object. DismisLoading runs in all cases.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class ModifyBabyInfoRunnable implements Runnable{
private final String picName, birthDay, sex, babyId, babyName;
final BabyDataEditActivity activity;

	
	/**
	 * Arguments are passed on to modifyBabyInfo in this same positional order, so swapping two
	 * strings here silently swaps the fields sent.
	 */
	ModifyBabyInfoRunnable(BabyDataEditActivity activity,String babyId,String babyName,String birthDay,String sex,String picName) {
		this.activity=activity;
		  this.babyId = babyId;
		  this.babyName = babyName;
		  this.birthDay = birthDay;
		  this.sex = sex;
		  this.picName = picName;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack serverFeedBack = ServerHelper
					.getInstance()
					.modifyBabyInfo(babyId,babyName,
							birthDay,sex,picName);

			if (serverFeedBack.getStatus() == 1) {
				activity.baseHandler
						.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = serverFeedBack.getMsg();
				activity.baseHandler.sendMessage(msg);
			}

		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally {
			activity.DismisLoading();
		}
	}

}
