package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;

import com.dalbedor.common.TopCtrlBar.IRBarClickCallBack;
import com.ixnolia.yxt.parents.activity.babycircle.CreatPostsActivity;

class EducationCirclesRightBarListener implements IRBarClickCallBack {
	
	final EducationCirclesFragment fragment;
	
	EducationCirclesRightBarListener(EducationCirclesFragment paramEducationCirclesFragment) {
		this.fragment = paramEducationCirclesFragment;
	}
	@Override
	public void onClick() {
		// This is started from the activity, so the result with code 512 arrives at the activity
		// first.
		this.fragment.getActivity().startActivityForResult(
				new Intent(this.fragment.getActivity(), CreatPostsActivity.class), 512);
	}

}
