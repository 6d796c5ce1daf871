package com.eldanex.player;

/**
 * Stops the native session of a StreamingPlayer and releases it.
 */
class StreamingPlayerStopTask implements Runnable {
	final StreamingPlayer player;

	StreamingPlayerStopTask(StreamingPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		// The session is stopped first and released after.
		player.stop();
		player.release();
	}
}
