package com.braroto.sdk.bi;

/**
 * Starts the heartbeat timer once the start delay has passed.
 */
class HeartbeatStarter implements Runnable {
    final EventReporter reporter;

    HeartbeatStarter(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        // Runs on whatever thread it is posted to, and only starts the timer.
        reporter.startHeartTimer();
    }
}
