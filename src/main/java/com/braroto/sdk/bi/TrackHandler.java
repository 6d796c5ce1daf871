package com.braroto.sdk.bi;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler that runs the reporter's delayed heartbeat start.
 */
class TrackHandler extends Handler {
    final EventReporter reporter;

    TrackHandler(EventReporter reporter) {
        // Main looper: posted work runs on the main thread, whichever thread built the handler.
        super(Looper.getMainLooper());
        this.reporter = reporter;
    }
}
