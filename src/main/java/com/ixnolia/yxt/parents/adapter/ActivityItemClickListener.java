/*
 * Records a tapped notice as read, then opens its detail screen. The notice's id, type and
 * timestamp are parsed into numbers and saved through ReadedMsgDao. Any parse or save failure is
 * only printed, so navigation still happens. Type "11" opens the homework detail screen with the
 * notice's homework ids. Every other type gets the whole notice object passed in a Bundle.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnolia.yxt.parents.activity.NoticeDetailActivity;
import com.ixnolia.yxt.parents.activity.homework.HomeWorkDetailActivity;
import com.ixnolia.yxt.parents.datamanager.entity.ReadedMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;

import java.io.Serializable;

class ActivityItemClickListener implements View.OnClickListener
{
	/**
	 * Package-visible so the listener can read the adapter's notices list and its activity.
	 */
	final ActivitiesAdapter adapter;
	/**
	 * Fixed when the row is bound, so it indexes into whatever notices list the adapter holds at
	 * click time.
	 */
	private final int position;

	ActivityItemClickListener(ActivitiesAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v){
		try {
			// All three fields must be decimal strings; a non-numeric value throws here and skips
			// the save.
			long id = Long.parseLong(adapter.notices.get(position).getNoticeId());
			int msType = Integer.parseInt(adapter.notices.get(position).getType());	
			long timestamp = Long.parseLong(adapter.notices.get(position).getTimestamp());
			
			//插入
			ReadedMsgDao.getInstance().save(new ReadedMsg(id, msType, timestamp));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Compares the raw type string, so " 11" or "011" take the notice branch even though they
		// parse to 11 above.
		if(adapter.notices.get(position).getType().equals("11"))
		{
			Intent it=new Intent(adapter.activity,HomeWorkDetailActivity.class);
			it.putExtra("homeworkIds", adapter.notices.get(position).getHomeworkIds());
		    adapter.activity.startActivity(it);
		}else
		{
			Intent it=new Intent(adapter.activity,NoticeDetailActivity.class);
			Bundle bundle = new Bundle();
			// The cast requires the notice object to implement Serializable, or it throws
			// ClassCastException before the activity starts.
			bundle.putSerializable("notice", (Serializable) adapter.notices.get(position));
			it.putExtras(bundle);
			adapter.activity.startActivity(it);
		}
	}
}
