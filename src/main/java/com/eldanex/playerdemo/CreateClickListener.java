/*
 * Click handler bound to one StreamVideoActivity2. Each click hands over to the activity's
 * playStreamingVideo, without first checking the current streamingPlayer.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Creates StreamingPlayer2 on streamVideoView and plays it.
 */
class CreateClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	CreateClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.playStreamingVideo();
	}
}
