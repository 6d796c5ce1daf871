package com.braroto.sdk.play.control;

import com.lecloud.common.base.comm.SilentTask;

/**
 * Makes sure the CDE engine runs before a play URL is resolved through it.
 */
class LoadUtpTask extends SilentTask {
    final PlayController playController;

    LoadUtpTask(PlayController playController) {
        this.playController = playController;
    }

    @Override
    public void runInBackground() {
        // Without a helper nothing starts, and an engine already started is not started twice.
        if (playController.cdeHelper != null && !playController.cdeHelper.isStarted()) {
            playController.cdeHelper.start();
        }
    }
}
