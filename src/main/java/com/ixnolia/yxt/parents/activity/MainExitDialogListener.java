/*
 * Handles the buttons of a MainActivity dialog. The negative button dismisses the dialog, and any
 * other button, such as neutral, does nothing.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * @Title:主界面对话框的点击监听，确定时跳转到设置页面
 */
class MainExitDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	MainExitDialogListener(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.activity.startActivity(new Intent(this.activity,
					SettingActivity.class));
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			dialog.dismiss();
		}
	}

}
