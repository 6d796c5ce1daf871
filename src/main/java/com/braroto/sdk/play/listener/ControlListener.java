package com.braroto.sdk.play.listener;

/**
 * Receives the controller's events (the player skin implements it): 90 auth result, 97 error,
 * 91/910/911 buffering, 912 CDE init, 913 no play URL, 917 seek done, 92 pause, 93 resume,
 * 94 stop, 95 video size, 96 finished, 110 first frame, 9998 stopped, 9999 prepared.
 */
public interface ControlListener {
    /**
     * The args differ per event number, so check the event before reading them.
     */
    void onEvent(int event, Object... args);
}
