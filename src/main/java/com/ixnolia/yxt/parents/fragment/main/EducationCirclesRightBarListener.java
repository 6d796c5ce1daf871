package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;

import com.dalbedor.common.TopCtrlBar.IRBarClickCallBack;
import com.ixnolia.yxt.parents.show.CreatNoticeActivityshow;

class EducationCirclesRightBarListener implements IRBarClickCallBack {
	
	final EducationCirclesFragment fragment;
	
	EducationCirclesRightBarListener(EducationCirclesFragment paramEducationCirclesFragment) {
		this.fragment = paramEducationCirclesFragment;
	}
	@Override
	public void onClick() {
		// This is started from the activity, so the result with code 512 arrives at the activity
		// first.
		// CreatNoticeActivityshow is the post composer (photos, upload, createNotice, result 0x200 = 512).
		Intent intent = new Intent(this.fragment.getActivity(), CreatNoticeActivityshow.class);
		intent.putExtra("noticeType", "4");
		intent.putExtra("title", "帖子");
		this.fragment.getActivity().startActivityForResult(intent, 512);
	}

}
