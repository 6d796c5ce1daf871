/*
 * Click handler that calls release on the activity's streamingPlayer when there is one. The field
 * itself stays set afterwards.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Releases StreamingPlayer2's native player.
 */
class ReleaseClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	ReleaseClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.streamingPlayer != null) {
			activity.streamingPlayer.release();
		}
	}
}
