/*
 * Click handler that pauses the activity's letvPlayer. It reads the field at click time, so it
 * acts on whichever player the activity holds then.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Pauses the local player.
 */
class PauseLocalClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	PauseLocalClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.letvPlayer.playerPause();
	}
}
