/*
 * Click handler bound to one StreamVideoActivity2. A click turns off the video channel of its
 * streamingPlayer, and does nothing while that field is null.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Disables StreamingPlayer2's video channel.
 */
class FalseClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	FalseClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.streamingPlayer != null) {
			activity.streamingPlayer.enableVideoChannel(false);
		}
	}
}
