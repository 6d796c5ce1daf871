package com.braroto.sdk.bi;

/**
 * The fields of an action report, read from the player's state: ty load mode (0 on demand, 1
 * live), pt from the play position, lc the stored key, bt the block type (play state), tc the
 * start-up time, vt the definition, sid the live stream, lid the activity, ap the auto-play flag.
 */
public class TrackInfo {
    /**
     * Nothing is cached here. Each getter reads the source at call time.
     */
    private final PlayStatsSource source;

    public TrackInfo(PlayStatsSource source) {
        this.source = source;
    }

    public String getRequestType() {
        return source.getLoadMode();
    }

    public long getCurrentTime() {
        return source.getPlayPosition();
    }

    public String getLocale() {
        return source.getLcKey();
    }

    /**
     * Handed to the source through saveLcKey; nothing is kept in this object.
     */
    public void setLocale(String locale) {
        source.saveLcKey(locale);
    }

    public String getCid() {
        return source.getUserId();
    }

    public String getVid() {
        // Always null.
        return null;
    }

    public String getVideoLength() {
        return source.getDuration();
    }

    public String getRelayType() {
        return source.getFlagValue();
    }

    public String getChannel() {
        return source.getUserExtra();
    }

    public String getAppName() {
        return source.getApFlag();
    }

    public String getUrl() {
        return source.getResolvedUrl();
    }

    public String getLid() {
        return source.getActivityId();
    }

    public String getReferer() {
        return source.getReportExtra();
    }

    /**
     * Returns the play state, which the report sends as bt.
     */
    public String getBlockTime() {
        return source.getPlayState();
    }

    /**
     * Returns the play start time, which is sent as tc.
     */
    public String getTotalTime() {
        return source.getPlayStartTime();
    }

    public String getVideoType() {
        return source.getDefinition();
    }

    public String getSessionId() {
        return source.getCurrentStreamId();
    }

    public String getZoneId() {
        return source.getStreamType();
    }

    public String getCustomerId() {
        return source.getCustomerId();
    }
}
