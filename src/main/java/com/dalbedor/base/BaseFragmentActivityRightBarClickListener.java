/*
 * Right title-bar taps on a fragment activity go to the custom right listener; without one,
 * nothing happens.
 */
package com.dalbedor.base;

import com.dalbedor.common.TopCtrlBar.IRBarClickCallBack;

class BaseFragmentActivityRightBarClickListener implements IRBarClickCallBack{
	final BaseFragmentActivity activity;
	
	BaseFragmentActivityRightBarClickListener(BaseFragmentActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick() {
		if(activity.rightClickListener!=null){
			activity.rightClickListener.onClick();
		}
	}
}
