/*
 * Handles a tap on the system-notice entry. It clears stored push records, zeroes the badge and
 * refreshes the fragment's reminder, then always opens NoticeListActivity with a notice type and a
 * title.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnolia.yxt.parents.activity.NoticeListActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

class SystemNoticeClickListener implements View.OnClickListener
{
	final MessageFragment fragment;
	
	SystemNoticeClickListener(MessageFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		// Unlike the course-notice listener, this one deletes stored push records and opens the
		// list without any baby or class check.
		JPushMsgDao.getInstance().deleteAll(4);
		fragment.systemNoticeCountView.setMsgCount(0);
		fragment.refreshUnReadMsgRemind();
		
		Intent intent = new Intent(fragment.getActivity(), NoticeListActivity.class);
		Bundle bunble = new Bundle();
		bunble.putString("noticeType", "12");
		bunble.putString("title", "系统通知");
		intent.putExtras(bunble);
		fragment.startActivity(intent);
	}
	
}
