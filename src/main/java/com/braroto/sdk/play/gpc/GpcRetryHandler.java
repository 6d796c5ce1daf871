package com.braroto.sdk.play.gpc;

/**
 * Repeats the video auth after the server asked for a new timestamp.
 */
public interface GpcRetryHandler {
    /**
     * Implementations repeat the whole auth; RetryCallback, for instance, calls startAuth.
     */
    void retry();
}
