/*
 * Click handler bound to one StreamVideoActivity2. A click calls forceStop on its streamingPlayer,
 * and nothing happens while that field is null.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Force-stops StreamingPlayer2: render thread and native player.
 */
class StopPlayerClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	StopPlayerClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.streamingPlayer != null) {
			activity.streamingPlayer.forceStop();
		}
	}
}
