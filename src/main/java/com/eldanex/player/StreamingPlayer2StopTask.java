package com.eldanex.player;

/**
 * Stops the native session of a StreamingPlayer2 and releases it.
 */
class StreamingPlayer2StopTask implements Runnable {
	final StreamingPlayer2 player;

	StreamingPlayer2StopTask(StreamingPlayer2 player) {
		this.player = player;
	}

	@Override
	public void run() {
		// The session is stopped first and released after.
		player.stop();
		player.release();
	}
}
