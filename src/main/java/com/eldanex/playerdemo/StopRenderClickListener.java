/*
 * Click handler that calls releaseVideoResource on the activity's streamingPlayer with the text
 * "stop render" as its argument. It is skipped while that field is null.
 */
package com.eldanex.playerdemo;

import android.view.View;

/**
 * Stops StreamingPlayer2's render thread; the player keeps running.
 */
class StopRenderClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	StopRenderClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.streamingPlayer != null) {
			activity.streamingPlayer.releaseVideoResource("stop render");
		}
	}
}
