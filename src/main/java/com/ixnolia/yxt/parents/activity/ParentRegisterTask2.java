/*
 * Runnable that registers a parent using an invitation code plus baby, school and class details.
 * On status 1 it uploads the avatar held in Statics.userImgFile for the new user, then signals
 * success. Other statuses send the fail code with the server message, exceptions send the
 * exception code, and loading is dismissed in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.OSSHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class ParentRegisterTask2 implements Runnable {
	private final String parentName;
	private final String relation;
	private final String phone;
	private final String password;
	private final String gender;
	private final String birthday;
	private final String babyName;
	private final String schoolName;
	private final String className;
	private final String inviteCode;
	private final String captcha;
	final ParentsDataActivity activity;

	ParentRegisterTask2(ParentsDataActivity activity, String parentName, String relation, String phone,
			String password, String gender, String birthday, String babyName, String schoolName,
			String className, String inviteCode, String captcha) {
		this.activity = activity;
		this.parentName = parentName;
		this.relation = relation;
		this.phone = phone;
		this.password = password;
		this.gender = gender;
		this.birthday = birthday;
		this.babyName = babyName;
		this.schoolName = schoolName;
		this.className = className;
		this.inviteCode = inviteCode;
		this.captcha = captcha;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack feedBack = ServerHelper.getInstance().parentRegisterByInviteCode(parentName,
					relation, phone, password, gender, birthday, babyName, schoolName, className,
					inviteCode, captcha);
			if (feedBack.getStatus() == 1) {
				//上传用户头像
				try {
					// The new user id comes from the first element of the reply's data array; data
					// [{"userId":42}] gives 42 and the object key 42/icon.jpg.
					Long userId = feedBack.getData().getAsJsonArray().get(0)
							.getAsJsonObject().get("userId").getAsLong();
					// When no image was picked, the upload is skipped entirely.
					if (Statics.userImgFile != null) {
						// The upload's boolean result is ignored, so a false return also ends in
						// success.
						OSSHelper.getInstance().ossUpLoadFile(
								userId + "", "xionghaizi-img",
								"http://203.0.113.10:80/oss/front/getSTS.action?type=1", activity,
								Statics.userImgFile.getPath(),
								String.format("%s/icon.jpg", userId + ""));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.baseHandler
						.sendEmptyMessage("LOADING_SUCCESE"
								.hashCode());
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(message);
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e;
			activity.baseHandler.sendMessage(message);
		} finally {
			activity.DismisLoading();
		}
	}
}
