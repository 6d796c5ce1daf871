package com.letv.player;

/**
 * Stand-in for the LeTV player core's status callback (not available).
 */
public interface StreamingPlayerCallback {
    void videoStatus(int status, int flag, int extra);
}
