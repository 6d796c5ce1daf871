/*
 * Timer task that makes the event reporter send one time report each time it fires.
 */
package com.braroto.sdk.bi;

import java.util.TimerTask;

/**
 * One heartbeat: a "time" report.
 */
class HeartbeatTask extends TimerTask {
    final EventReporter reporter;

    HeartbeatTask(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        reporter.reportTime();
    }
}
