/*
 * Handles a tap on a row of the edu-circle list. It deletes the stored push records for that row's
 * circle id and zeroes the row badge, found by a view tag equal to the id. It then refreshes the
 * fragment's reminder and opens EduCircleMsgListActivity with the row's name as title and its id.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnolia.yxt.parents.activity.educircle.EduCircleMsgListActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

class EduCircleItemClickListener implements AdapterView.OnItemClickListener
{
	final NewEduCircleFragment fragment;
	
	EduCircleItemClickListener(NewEduCircleFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			// The id string is parsed as an int here. A non-numeric id, or no visible view
			// carrying that tag (findViewWithTag returns null), ends in the catch, which skips the
			// badge reset and the reminder refresh.
			JPushMsgDao.getInstance().deleteduCirleJPush(Integer.parseInt(fragment.parentingTypeList.get(position).getId()));
			// 重置 当前教育圈的数量
			((UnReadMsgCountTextView) fragment.eduCircleListView.findViewWithTag(fragment.parentingTypeList.get(position).getId())).setMsgCount(0);
			fragment.refreshEduCircleMsgRemind();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// This runs outside the try, so the message list opens even when the cleanup above failed.
		Intent intent = new Intent(fragment.getActivity(), EduCircleMsgListActivity.class);
		intent.putExtra("title", fragment.parentingTypeList.get(position).getName());
		intent.putExtra("id", fragment.parentingTypeList.get(position).getId());
		fragment.getActivity().startActivity(intent);
	}
	
}
