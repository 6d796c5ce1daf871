/*
 * Retry handler that asks the play controller to run its auth request again.
 */
package com.braroto.sdk.play.control;

import com.braroto.sdk.play.gpc.GpcRetryHandler;

/**
 * Repeats the controller's auth request.
 */
class RetryCallback implements GpcRetryHandler {
    final PlayController playController;

    RetryCallback(PlayController playController) {
        this.playController = playController;
    }

    @Override
    public void retry() {
        playController.startAuth();
    }
}
