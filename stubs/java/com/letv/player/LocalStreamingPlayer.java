package com.letv.player;

/**
 * Stand-in for the LeTV player core's local streaming player (native decoder, not available).
 * It keeps the URL and walks the player states without fetching or decoding anything: prepare
 * reports 3 (buffered) and 5 (prepared), play reports 8 (playing, preparing first when needed),
 * pause 15, seek 17 and stop 19 (stop finished), each as videoStatus(status, 0, 0) on the
 * calling thread. The position follows the clock while playing; no video size is known.
 * forceStop stops and drops the callback; the player takes no further calls after it.
 */
public class LocalStreamingPlayer extends BasePlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARED = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_STOPPED = 4;
    private static final int STATE_RELEASED = 5;

    private final String url;
    private StreamingPlayerCallback callback;
    private BaseSurfaceView surfaceView;
    private int state = STATE_IDLE;
    private long positionMs;
    private long startedAt;

    public LocalStreamingPlayer(String url, int decodeFlag, int srcAudioFormat, int srcVideoFormat,
                                int videoChannelMode, int decodeMode, int broadcastTag,
                                String keycode, String screenId) {
        this.url = url;
    }

    private void report(int status) {
        if (callback != null) {
            callback.videoStatus(status, 0, 0);
        }
    }

    public void prepare() {
        if (state == STATE_IDLE || state == STATE_STOPPED) {
            positionMs = 0;
            state = STATE_PREPARED;
            report(3);
            report(5);
        }
    }

    @Override
    public boolean play() {
        prepare();
        if (state == STATE_PREPARED || state == STATE_PAUSED) {
            startedAt = System.currentTimeMillis();
            state = STATE_PLAYING;
            report(8);
            return true;
        }
        return false;
    }

    @Override
    public void playerPause() {
        if (state == STATE_PLAYING) {
            positionMs = currentPositionMs();
            state = STATE_PAUSED;
            report(15);
        }
    }

    @Override
    public void playerResume() {
        if (state == STATE_PAUSED) {
            play();
        }
    }

    @Override
    public void stop() {
        if (state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED) {
            positionMs = 0;
            state = STATE_STOPPED;
            report(19);
        }
    }

    @Override
    public void forceStop() {
        stop();
        callback = null;
        surfaceView = null;
        state = STATE_RELEASED;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    private long currentPositionMs() {
        return state == STATE_PLAYING ? positionMs + System.currentTimeMillis() - startedAt : positionMs;
    }

    @Override
    public float playerGetCurrentPosition() {
        return currentPositionMs() / 1000f;
    }

    @Override
    public long playerGetTotalDuration() {
        // a stream has no known length
        return 0;
    }

    @Override
    public void playerSeekToPosition(float position) {
        if (state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED) {
            positionMs = (long) (Math.max(0, position) * 1000);
            startedAt = System.currentTimeMillis();
            report(17);
        }
    }

    @Override
    public void attachSurfaceView(BaseSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void detachView() {
        surfaceView = null;
    }

    @Override
    public void setStreamingPlayerCallBack(StreamingPlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setViewSize(int width, int height) {
    }

    @Override
    public float GetActualVideoWidth() {
        // nothing is decoded
        return 0;
    }

    @Override
    public float GetActualVideoHeight() {
        return 0;
    }

    @Override
    public int GetBufferedPercent() {
        return state == STATE_IDLE || state == STATE_RELEASED ? 0 : 100;
    }

    @Override
    public void enableVideoChannel(boolean enable) {
    }

    @Override
    public void enableAudioChannel(boolean enable) {
    }
}
