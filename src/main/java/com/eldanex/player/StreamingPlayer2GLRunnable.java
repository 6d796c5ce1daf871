package com.eldanex.player;

/**
 * Render loop of a StreamingPlayer2: draws frames until stopped; while no frame comes it waits
 * 15 ms between tries.
 */
class StreamingPlayer2GLRunnable implements Runnable {
	final StreamingPlayer2 owner;
	private final StreamingPlayer2 player;
	private boolean m_abort = false;
	private boolean m_stopped = false;

	StreamingPlayer2GLRunnable(StreamingPlayer2 owner, StreamingPlayer2 player) {
		this.owner = owner;
		this.player = player;
	}

	@Override
	public void run() {
		// Cleared before the loop starts so the owner sees the thread as running; the finally
		// block sets it back.
		owner.surfaceThreadIsStop = false;
		try {
			while (!isAborted()) {
				// A negative result means no frame was drawn, and only then does the loop wait 15
				// ms.
				if (player.renderVideo() < 0) {
					Thread.sleep(15);
				}
			}
		} catch (InterruptedException e) {
			owner.log("GL thread interrupted");
		} finally {
			// Set under the same lock stop() reads it with, so stop() returns true only after the
			// loop has left run().
			synchronized (this) {
				m_stopped = true;
			}
			owner.surfaceThreadIsStop = true;
		}
	}

	private synchronized boolean isAborted() {
		return m_abort;
	}

	/**
	 * True when the loop has ended; otherwise asks it to end and returns false.
	 */
	synchronized boolean stop() {
		if (!m_stopped) {
			m_abort = true;
			return false;
		}
		return true;
	}
}
