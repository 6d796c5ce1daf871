/*
 * Click handler bound to one StreamVideoActivity2. A click calls stop on the activity's
 * streamingPlayer, and is ignored while that field is null.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Stops StreamingPlayer2 without the render-thread teardown of forceStop.
 */
class JustStopClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	JustStopClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.streamingPlayer != null) {
			activity.streamingPlayer.stop();
		}
	}
}
