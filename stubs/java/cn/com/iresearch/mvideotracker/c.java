package cn.com.iresearch.mvideotracker;

/**
 * Stand-in for the iResearch tracker's play record (not available).
 */
public class c {
    String sessionId;
    String appKey;
    String label;
    String event;
    long videoLength;
    long playTime;

    public void b(String sessionId) {
        this.sessionId = sessionId;
    }

    public void a(String appKey) {
        this.appKey = appKey;
    }

    public void c(String label) {
        this.label = label;
    }

    public void d(String event) {
        this.event = event;
    }

    public void a(long videoLength) {
        this.videoLength = videoLength;
    }

    public void b(long playTime) {
        this.playTime = playTime;
    }
}
