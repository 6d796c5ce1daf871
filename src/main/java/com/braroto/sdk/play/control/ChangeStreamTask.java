package com.braroto.sdk.play.control;

/**
 * Plays the chosen definition once the old stream has stopped.
 */
class ChangeStreamTask implements Runnable {
    final PlayController playController;
    private final String rateType;

    ChangeStreamTask(PlayController playController, String rateType) {
        this.playController = playController;
        this.rateType = rateType;
    }

    @Override
    public void run() {
        // The definition was fixed when the task was made, not read at run time.
        playController.playVideoByDefinition(rateType);
    }
}
