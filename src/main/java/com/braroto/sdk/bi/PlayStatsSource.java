/*
 * Read-only view of the player's state that the tracker reports read their fields from. saveLcKey
 * is its one write, and getPlayPosition is its only value that is not text.
 */
package com.braroto.sdk.bi;

/**
 * The player's state as the reports read it.
 */
public interface PlayStatsSource {
    String getResolvedUrl();

    String getReportExtra();

    String getApFlag();

    String getLoadMode();

    String getFlagValue();

    String getRatioValue();

    String getStreamType();

    String getUserId();

    String getUserExtra();

    String getLcKey();

    String getPlayState();

    String getPlayStartTime();

    String getDefinition();

    String getCurrentStreamId();

    String getActivityId();

    String getCustomerId();

    String getDuration();

    void saveLcKey(String key);

    long getPlayPosition();
}
