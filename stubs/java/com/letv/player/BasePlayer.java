package com.letv.player;

/**
 * Stand-in for the LeTV player core's player base (not available): the calls every player
 * offers.
 */
public abstract class BasePlayer {
    public abstract void attachSurfaceView(BaseSurfaceView surfaceView);

    public abstract void detachView();

    public abstract float GetActualVideoHeight();

    public abstract float GetActualVideoWidth();

    public abstract int GetBufferedPercent();

    public abstract void enableAudioChannel(boolean enable);

    public abstract void enableVideoChannel(boolean enable);

    public abstract float playerGetCurrentPosition();

    public abstract long playerGetTotalDuration();

    public abstract boolean isPlaying();

    public abstract boolean play();

    public abstract void playerPause();

    public abstract void playerResume();

    public abstract void playerSeekToPosition(float position);

    public abstract void setStreamingPlayerCallBack(StreamingPlayerCallback callback);

    public abstract void setViewSize(int width, int height);

    public abstract void stop();

    public abstract void forceStop();
}
