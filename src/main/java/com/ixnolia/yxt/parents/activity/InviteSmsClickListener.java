/*
 * Sends an invitation SMS from InviteParentActivity once checkInput passes. The text embeds an
 * invite code built by Statics.encodeInviteCode from the entered phone, the chosen relationType
 * and the current baby's id. It is sent to that same number with the activity's sent and delivered
 * PendingIntents, and the activity then shows a toast and closes.
 */
package com.ixnolia.yxt.parents.activity;

import android.telephony.SmsManager;
import android.view.View;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

/**
 * @Title:短信邀请的点击监听
 * @Description:包含短信的编辑，最后给指定号码发送一条短信
 */
class InviteSmsClickListener implements View.OnClickListener {
	
	final InviteParentActivity activity;
	
	InviteSmsClickListener(InviteParentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.checkInput()) {
			// Long.parseLong needs the phone text to be all digits; other input throws
			// NumberFormatException before anything is sent.
			String smsText = String
					.format("【小星星】我正在使用小星星成长宝，邀请您下载使用，家园共育信息一手掌握。下载地址：http://download.example，邀请码%s",
							Statics.encodeInviteCode(
									Long.parseLong(this.activity.phoneEdit.getText().toString()), this.activity.relationType,
									App.loginUser.getBabyList()
											.get(Statics.currentBabyIndex).getBabyId()));
			// 拿到短信管理器
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(this.activity.phoneEdit.getText().toString(),
					null, smsText, this.activity.sendPendingIntent,
					this.activity.deliveredPendingIntent);
			
			
			// The toast appears right after sendTextMessage is called, before any sent or
			// delivered result arrives.
			ToastUtils.show(this.activity, "短信已发送");
			this.activity.finish();
		}
	}

}
