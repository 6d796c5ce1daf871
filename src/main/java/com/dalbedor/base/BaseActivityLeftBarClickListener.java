/*
 * Left title-bar taps run the activity's custom left listener when one is set, and otherwise fall
 * back to onBackPressed.
 */
package com.dalbedor.base;

import com.dalbedor.common.TopCtrlBar.ILBarClickCallBack;

class BaseActivityLeftBarClickListener implements ILBarClickCallBack{
	final BaseActivity activity;
	
	BaseActivityLeftBarClickListener(BaseActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick() {
		if(activity.leftClickListener!=null){
			activity.leftClickListener.onClick();
		}else{
			activity.onBackPressed();
		}
	}
}
