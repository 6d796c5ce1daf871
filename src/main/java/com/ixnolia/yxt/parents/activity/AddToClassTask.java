/*
 * Runs off the UI thread to attach an existing baby to a class by its code, reporting to the
 * JoinClassActivity handler. On status 1 it writes the returned classid and className onto the
 * baby at Statics.currentBabyIndex in App.loginUser and sends code 256. A non-1 status and a
 * thrown exception use the "LOADING_FAIL" and "LOADING_EXCEPTION" hashes, and the loading dialog
 * is dismissed in finally.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.google.gson.JsonArray;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * @Title:宝贝加入班级的线程
 */
class AddToClassTask implements Runnable {
	
	private final String babyId;
	
	private final String classCode;
	
	AddToClassTask(JoinClassActivity joinClassActivity, String babyId, String classCode) {
		this.activity = joinClassActivity;
		this.babyId = babyId;
		this.classCode = classCode;
	}

	final JoinClassActivity activity;

	@Override
	public void run() {
		try {
			ServerFeedBack result = ServerHelper.getInstance()
					.addToClassByBaby(this.babyId, this.classCode);
			if (result.getStatus() == 1) {
				// 记录班级id和班级名称
				try {
					// A parse error in this inner block is only printed, so code 256 is still sent
					// even when the local class data was not updated.
					JsonArray info = result.getData().getAsJsonArray();
					App.loginUser.getBabyList()
							.get(Statics.currentBabyIndex)
							.setClassId(
									Long.parseLong(info.get(0).getAsJsonObject()
											.get("classid").getAsString()));
					App.loginUser.getBabyList()
							.get(Statics.currentBabyIndex)
							.setClassName(
									info.get(0).getAsJsonObject()
											.get("className").getAsString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				this.activity.baseHandler
						.sendEmptyMessage(256);
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = result.getMsg();
				this.activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			this.activity.baseHandler.sendMessage(msg);
		} finally {
			this.activity.DismisLoading();
		}
	}

}
