/*
 * Runs off the UI thread to create a baby on the server, either alone or joined to a class when a
 * class code is given. It reports back through the JoinClassActivity's baseHandler. On success it
 * stores the new baby id on the activity and in Statics.addBaby, copies the first returned class's
 * id, name and code into Statics.addBaby, and starts an upload of Statics.babyImgFile when one is
 * set. A non-1 status sends the server text under the "LOADING_FAIL" hash, and a thrown exception
 * is sent under the "LOADING_EXCEPTION" hash.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.OSSHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * @Title:宝贝添加的线程
 */
class AddBabyTask implements Runnable {
	
	private final String joinClassCode;
	
	private final String babyName;
	
	private final String relation;
	
	private final String bornDate;
	
	private final String icon;
	
	private final String sex;
	
	/**
	 * Keeps the request fields for run. activity is the screen whose handler, id fields and
	 * loading dialog this task uses.
	 */
	AddBabyTask(JoinClassActivity joinClassActivity, String joinClassCode, String babyName, String relation, String bornDate, String icon, String sex) {
		this.activity = joinClassActivity;
		this.joinClassCode =joinClassCode;
		this.babyName = babyName;
		this.relation = relation;
		this.bornDate = bornDate;
		this.icon = icon;
		this.sex = sex;
	}

	final JoinClassActivity activity;

	@Override
	public void run() {
		try {
			ServerFeedBack result = new ServerFeedBack();
			// 首先判断是不是加入有班级码的班级
			if ("".equals(this.joinClassCode)) {
				result = ServerHelper
						.getInstance()
						.addBaby(this.babyName, this.relation, this.bornDate,
								this.icon, this.sex);
			} else {
				// 如果是有班级码的就走到这里
				result = ServerHelper
						.getInstance()
						.addBabyAndJoinClass(this.babyName, this.relation,
								this.bornDate, this.icon, this.sex,
								this.joinClassCode);
			}
			// 如果返回的结果数据是正确地
			if (result.getStatus() == 1) {
				// Only the first element of the data array is read. An empty array or a missing
				// babyId throws into the outer catch, which reports an exception even though the
				// server status was 1.
				JsonObject dataObj = result.getData()
						.getAsJsonArray().get(0).getAsJsonObject();
				this.activity.newBabyId = dataObj.get("babyId").getAsLong();
				Statics.addBaby.setBabyId(this.activity.newBabyId);
				// 如果在班级码的情况下添加宝贝成功，走到这里
				// 开始记录班级的数据了
				if (dataObj.has("classList")) {
					// These three checks skip the class fields when classList is missing, JSON
					// null, not an array, or empty. Only the first class is recorded.
					if (!dataObj.get("classList").isJsonNull()) {
						if (dataObj.get("classList").isJsonArray()) {
							JsonArray array = dataObj.get("classList")
									.getAsJsonArray();
							if (array.size() > 0) {
								JsonObject tempObj = array.get(0)
										.getAsJsonObject();
								// The id is read as a string and parsed, so a non-numeric id
								// throws before message 257 is sent.
								Statics.addBaby.setClassId(Long
										.parseLong(tempObj.get("id")
												.getAsString()));
								Statics.addBaby.setClassName(tempObj.get(
										"className").getAsString());
								Statics.addBaby.setClassCode(tempObj.get("code")
										.getAsString());
							}
						}
					}
				}

				// The upload key puts the id in a folder; for baby id 42 it is
				// "babyicon/42/icon.jpg".
				if (Statics.babyImgFile != null) {
					OSSHelper
							.getInstance()
							.ossUpLoadFile(
									this.activity.newBabyId + "",
									"sample-img",
									"http://203.0.113.10:80/oss/front/getSTS.action?type=1",
									this.activity,
									Statics.babyImgFile.getPath(),
									String.format("%s/%s/icon.jpg",
											"babyicon",
											this.activity.newBabyId + ""));
				}
				// 给handler发送宝贝添加的数据成功的数据状态码
				this.activity.baseHandler
						.sendEmptyMessage(257);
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
			// This runs after the handler message is queued, on every path including exceptions.
			this.activity.DismisLoading();
		}
	}

}
