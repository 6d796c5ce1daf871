/*
 * Timer task that makes the event reporter resend the stored failed reports each time it fires.
 */
package com.braroto.sdk.bi;

import java.util.TimerTask;

/**
 * Resends one stored failed report.
 */
class ReportTask extends TimerTask {
    final EventReporter reporter;

    ReportTask(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        reporter.retryFailedReports();
    }
}
