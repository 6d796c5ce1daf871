/*
 * Registers a new parent together with a baby and a class code in a single parentRegister call,
 * off the UI thread, for JoinClassActivity. On status 1 it reads userId and babyId from the first
 * data element into the activity's newUserId and newBabyId, then uploads Statics.userImgFile and
 * Statics.babyImgFile when each is set. Errors in that parsing and upload step are only printed,
 * so the "LOADING_SUCCESE" hash is still sent once the server accepts. A non-1 status sends the
 * server text under "LOADING_FAIL", and a thrown exception goes under "LOADING_EXCEPTION".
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
 * @Title:家长注册上传的线程
 */
class ParentRegisterTask implements Runnable {
	
	private final String phone;
	
	private final String password;
	
	private final String parentName;
	
	private final String relation;
	
	private final String babyName;
	
	private final String bornDate;
	
	private final String icon;
	
	private final String sex;
	
	private final String classCode;
	
	private final String code;
	
	ParentRegisterTask(JoinClassActivity joinClassActivity, String phone, String password, String parentName, String relation, String babyName, String bornDate, String icon, String sex, String classCode, String code) {
		this.activity = joinClassActivity;
		this.phone = phone;
		this.password = password;
		this.parentName = parentName;
		this.relation = relation;
		this.babyName = babyName;
		this.bornDate = bornDate;
		this.icon = icon;
		this.sex = sex;
		this.classCode = classCode;
		this.code = code;
	}

	final JoinClassActivity activity;

	@Override
	public void run() {
		try {
			ServerFeedBack result = ServerHelper.getInstance()
					.parentRegister(this.phone, this.password, this.parentName,
							this.relation, this.babyName, this.bornDate,
							this.icon, this.sex, this.classCode, this.code);
			if (result.getStatus() == 1) {
				try {
					// 获取返回数据中的userId
					JsonArray dataArr = result.getData()
							.getAsJsonArray();
					JsonObject dataObj = dataArr.get(0).getAsJsonObject();
					// newUserId is set before babyId is read. A response missing babyId therefore
					// leaves newUserId updated, skips both uploads, and still reports success.
					this.activity.newUserId = dataObj.get("userId").getAsLong();
					this.activity.newBabyId = dataObj.get("babyId").getAsLong();
					// 开始上传用户头像
					if (Statics.userImgFile != null) {
						// For user id 7 the key is "7/icon.jpg", while the baby icon below is
						// nested as "babyicon/<babyId>/icon.jpg".
						OSSHelper.getInstance().ossUpLoadFile(
								this.activity.newUserId + "",
								"sample-img",
								"http://203.0.113.10:80/oss/front/getSTS.action?type=1", this.activity,
								Statics.userImgFile.getPath(),
								String.format("%s/icon.jpg",
										this.activity.newUserId + ""));
					}

					// Both uploads share one try block, so if the user image upload throws, this
					// baby upload never runs.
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
				} catch (Exception e) {
					e.printStackTrace();
				}

				this.activity.baseHandler
						.sendEmptyMessage("LOADING_SUCCESE".hashCode());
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
			// DismisLoading runs after the result message is queued, on every path.
			this.activity.DismisLoading();
		}
	}

}
