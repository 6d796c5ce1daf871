/*
 * Switch listener in settings that saves the push preference and starts or stops JPush to match.
 */
package com.ixnolia.yxt.parents.activity;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.helper.SpHelper;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;

	PushSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SpHelper.getInstance().SetJPushNeedFlag(isChecked);
		// Turning on both resumes and reinitialises push on the application context, turning off
		// stops it, and the saved flag is written first in either case.
		if (isChecked) {
			JPushInterface.resumePush(App.mContext);
			JPushInterface.init(App.mContext);
		} else {
			JPushInterface.stopPush(App.mContext);	
		}
	}
}
