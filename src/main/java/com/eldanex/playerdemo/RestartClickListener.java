package com.eldanex.playerdemo;

import android.view.View;

/**
 * Restarts StreamingPlayer2's video and render thread after a stopped render.
 */
class RestartClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	RestartClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Does nothing while no StreamingPlayer2 exists. It is meant to follow a stop render.
		if (activity.streamingPlayer != null) {
			activity.streamingPlayer.restoreVideoResource();
		}
	}
}
