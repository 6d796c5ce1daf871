/*
 * Handles a tap on the course-notice entry of the message fragment. It first zeroes the fragment's
 * course badge and refreshes its unread reminder. It then shows a toast and stops if the user has
 * no baby or the current baby's class id is 0; otherwise it opens NoticeListActivity with a notice
 * type and a title.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.NoticeListActivity;
import com.ixnolia.yxt.parents.entity.Baby;

class CourseNoticeClickListener implements View.OnClickListener
{
	final MessageFragment fragment;
	
	CourseNoticeClickListener(MessageFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		// The badge is cleared before the checks, so it is zeroed even when a toast blocks the
		// navigation.
		fragment.courseNoticeCountView.setMsgCount(0);
		fragment.refreshUnReadMsgRemind();
		
		// The size check must come first, because indexing an empty list with
		// Statics.currentBabyIndex would throw.
		if (App.loginUser.getBabyList().size() == 0)
		{
			ToastUtils.show(fragment.getActivity(), "请先添加一个宝贝");
		}
		else if (0 == App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId())
		{
			ToastUtils.show(fragment.getActivity(), "当前宝贝请先加入班级");
		}
		else
		{
			// Reached only when the current baby has a non-zero class id.
			Intent intent = new Intent(fragment.getActivity(), NoticeListActivity.class);
			Bundle bunble = new Bundle();
			bunble.putString("noticeType", "11");
			bunble.putString("title", "课程通知");
			intent.putExtras(bunble);
			fragment.startActivity(intent);
		}
	}
	
}
