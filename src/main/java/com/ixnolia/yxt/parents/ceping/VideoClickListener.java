/*
 * Plays a notice's video inside its row's video view when the play button is tapped.
 */
package com.ixnolia.yxt.parents.ceping;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
	final MyBaseAdapter adapter;
	private final ViewHolder holder;
	private final int position;

	VideoClickListener(MyBaseAdapter adapter, ViewHolder holder,
                       int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	/**
	 * The videos string is used as the path; the play button is hidden once playback starts.
	 */
	public void onClick(View v) {
		holder.videoView.setVideoPath(adapter.notices.get(position).getvideos());

		holder.videoView.start();

		holder.playButton.setVisibility(View.GONE);
	}
}
