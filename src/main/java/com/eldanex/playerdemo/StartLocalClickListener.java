package com.eldanex.playerdemo;

import android.view.View;

/**
 * Starts the local player, or resumes it from a pause.
 */
class StartLocalClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	StartLocalClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// letvPlayer is used without a null check, so it must be set first.
		activity.letvPlayer.play();
	}
}
