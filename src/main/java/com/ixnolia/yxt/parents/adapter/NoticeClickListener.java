/*
 * Handles a notice tap in two steps: it records the notice as read when it was unread and
 * broadcasts the change, then opens the detail screen chosen by the notice type. The first step
 * runs inside a try, so a bad id, type or timestamp string skips the read bookkeeping but not the
 * navigation.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnolia.yxt.parents.activity.NoticeDetailActivity;
import com.ixnolia.yxt.parents.activity.homework.HomeWorkDetailActivity;
import com.ixnolia.yxt.parents.datamanager.entity.ReadedMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;

class NoticeClickListener implements View.OnClickListener {
	final NoticeAdapter adapter;
	private final NoticeViewHolder holder;
	private final int position;

	NoticeClickListener(NoticeAdapter adapter, NoticeViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 执行完进入已读通知，然后update到ui
		try {
			// The notice id is tagged on the image view before parsing, so the tag is set even if
			// the parsing below fails.
			holder.image.setTag(adapter.dataList.get(position).getNoticeId());
			long itemId = Long.parseLong(adapter.dataList.get(position).getNoticeId());
			int type = Integer.parseInt(adapter.dataList.get(position).getType());
			long timestamp = Long.parseLong(adapter.dataList.get(position).getTimestamp());
			// Saving and broadcasting happen only for an unread message, so a second tap on the
			// same notice sends no refresh.
			if (ReadedMsgDao.getInstance().isUnReadMsg(itemId, type, timestamp)) {
				ReadedMsgDao.getInstance().save(new ReadedMsg(itemId, type, timestamp));

				BroadCastHelper.getInstance().refreshNoticeReadStatus(type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (adapter.dataList.get(position).getType().equals("11")) {
			Intent intent = new Intent(adapter.activity, HomeWorkDetailActivity.class);
			intent.putExtra("homeworkIds", adapter.dataList.get(position).getHomeworkIds());
			adapter.activity.startActivity(intent);
		} else {
			Intent intent = new Intent(adapter.activity, NoticeDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("notice", adapter.dataList.get(position));
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
		}
	}
}
