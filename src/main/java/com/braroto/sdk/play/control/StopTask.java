package com.braroto.sdk.play.control;

import com.lecloud.common.base.comm.SilentTask;

/**
 * Stops the CDE's work on the current play URL after the player stopped.
 */
class StopTask extends SilentTask {
    final PlayController playController;

    StopTask(PlayController playController) {
        this.playController = playController;
    }

    @Override
    public void runInBackground() {
        // playUrl is read when the task runs, not when it was made; a null URL skips the stop.
        if (playController.cdeHelper != null && playController.playUrl != null) {
            playController.cdeHelper.stopPlay(playController.playUrl);
        }
    }
}
