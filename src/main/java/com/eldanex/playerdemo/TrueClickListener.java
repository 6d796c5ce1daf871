/*
 * Click handler bound to one StreamVideoActivity2. A click turns its streamingPlayer's video
 * channel on, and is skipped while that field is null.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Enables StreamingPlayer2's video channel.
 */
class TrueClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	TrueClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.streamingPlayer != null) {
			activity.streamingPlayer.enableVideoChannel(true);
		}
	}
}
