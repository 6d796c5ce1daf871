/*
 * Click handler that calls stop on the activity's letvPlayer, which it looks up at click time.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Stops the local player.
 */
class StopLocalClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	StopLocalClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.letvPlayer.stop();
	}
}
