/*
 * Click handler that casts the activity's letvPlayer to LocalStreamingPlayer and calls prepare. A
 * player of any other type makes the cast throw ClassCastException.
 */
package com.eldanex.playerdemo;

import android.view.View;

import com.letv.player.LocalStreamingPlayer;

/**
 * Prepares the local player without starting it.
 */
class PrepareLocalClickListener implements View.OnClickListener {
	final StreamVideoActivity2 activity;

	PrepareLocalClickListener(StreamVideoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((LocalStreamingPlayer) activity.letvPlayer).prepare();
	}
}
