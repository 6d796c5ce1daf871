/*
 * Handles a tap on a song row: when the row's play icon is showing, it deletes the stored JPush
 * message for this video, then opens the video player for the row.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.levideo.VODActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.LeVideo;

class BabySongClickListener implements View.OnClickListener {
	final BabySongAdapter adapter;
	private final BabySongViewHolder holder;
	private final LeVideo video;
	private final int position;

	BabySongClickListener(BabySongAdapter adapter, BabySongViewHolder holder, LeVideo video, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.video = video;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Reset first, so the flag ends up true only when a delete in this click succeeds.
		adapter.newVideoHasRead = false;
		if (holder.playIcon.getVisibility() == View.VISIBLE) {
			try {
				// 点击后删除JPush通知
				JPushMsgDao.getInstance().deleteBabySongsJPush(video.getVideo_id());
				adapter.newVideoHasRead = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(adapter.activity, VODActivity.class);
		intent.putExtra("uu", "YOUR_VIDEO_USER_UNIQUE");
		// The player key is read from the adapter list at position, while the JPush delete above
		// uses the captured video.
		intent.putExtra("vu", adapter.videos.get(position).getVideo_unique());
		adapter.activity.startActivity(intent);
	}
}
