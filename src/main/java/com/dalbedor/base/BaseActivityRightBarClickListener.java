/*
 * Right title-bar taps are forwarded to the activity's custom right listener; with none set, the
 * tap does nothing.
 */
package com.dalbedor.base;

import com.dalbedor.common.TopCtrlBar.IRBarClickCallBack;

class BaseActivityRightBarClickListener implements IRBarClickCallBack{
	final BaseActivity activity;
	
	BaseActivityRightBarClickListener(BaseActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick() {
		if(activity.rightClickListener!=null){
			activity.rightClickListener.onClick();
		}
	}
}
