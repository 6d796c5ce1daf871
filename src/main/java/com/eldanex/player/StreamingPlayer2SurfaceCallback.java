/*
 * Forwards the surface lifecycle of the attached view to its StreamingPlayer2. Size changes go to
 * setViewSize, creation restores the video channel and GL thread, and destruction stops the GL
 * thread.
 */
package com.eldanex.player;

import android.view.SurfaceHolder;

class StreamingPlayer2SurfaceCallback implements SurfaceHolder.Callback {

	final StreamingPlayer2 player;

	StreamingPlayer2SurfaceCallback(StreamingPlayer2 player) {
		this.player = player;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		player.log("surfaceChanged w = " + width + ", h = " + height);
		if (this != null) {
			player.setViewSize(width, height);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		player.log("surfaceCreated ");
		player.restoreVideoResource();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		player.log("surface destory");
		player.releaseVideoResource("cause by ssurface Destroyed");
	}

}
