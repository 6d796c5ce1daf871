/*
 * Wraps an IjkMediaPlayer behind the BasePlayer interface, playing one URL on a SurfaceView and
 * reporting progress to a StreamingPlayerCallback as numeric videoStatus codes. attachSurfaceView
 * registers a SurfaceHolder callback and, once the surface is valid, initPlayer configures the
 * player and calls prepareAsync; the prepared listener then starts playback. The integer
 * currentStatus, shared by the listeners, the surface callback and the public controls, decides
 * which calls take effect. When the surface is destroyed during playback the player is released,
 * and a later surfaceCreated or playerResume builds a new one for the same URL.
 */
package com.eldanex.player;

import android.os.AsyncTask;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.letv.player.BaseSurfaceView;
import com.letv.player.BasePlayer;
import com.letv.player.StreamingPlayerCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.option.AvFourCC;
import tv.danmaku.ijk.media.player.option.format.AvFormatOption_HttpDetectRangeSupport;

public class BjnStreamingPlayer extends BasePlayer {
    private static final String TAG = "BjnStreamingPlayer";
    /**
     * Some checks use only the order of these values: play, playerPause and surfaceDestroyed test
     * currentStatus >= status_init, which init, playing and pause (20–22) pass and stop,
     * stop_by_view_ondestroy, finish (11–13), error (1), prepare (0) and none (-1) fail.
     */
    private static final int status_none = -1;
    private static final int status_error = 1;
    private static final int status_prepare = 0;
    private static final int status_stop = 11;
    private static final int status_stop_by_view_ondestroy = 12;
    private static final int status_finish = 13;
    private static final int status_init = 20;
    private static final int status_playing = 21;
    private static final int status_pause = 22;
    private SurfaceView surfaceView;
    /**
     * Set once stop has run; release reads it to skip its own stop call.
     */
    private boolean isStop = false;

    /**
     * May stay null; every videoStatus call in this class checks it first.
     */
    StreamingPlayerCallback callback;

    IjkMediaPlayer mPlayer;
    protected int mWidth;
    protected int mHeight;
    protected int currentBufferPercent;

    SurfaceHolder holder;
    /**
     * True once initialisation has been started for the current surface, so attachSurfaceView and
     * resumeInternal do not both call initPlayer; flagReset and an invalid surface in onPrepared
     * clear it.
     */
    boolean isSurfaceInit = false;

    /**
     * Called by release after stop, so the status ends at none rather than stop.
     */
    final void flagReset() {
        isSurfaceInit = false;
        currentStatus = status_none;
        currentBufferPercent = 0;
    }

    int currentStatus = status_none;
    /**
     * Set by surfaceDestroyed when it released a started player; surfaceCreated then restarts
     * playback even though mPlayer is null, and clears it.
     */
    volatile boolean stopMode = false;

    /**
     * Only the url is kept; a player is created at once because attachSurfaceView returns early
     * while mPlayer is null.
     */
    public BjnStreamingPlayer(String url, int videoDecode, int hdmi,
                              int hwVisibility, int hwNaluSize,
                              int hwDecodeError, int isCarplayerMode, String carplayVideoDecodeKeys, String carplayVideoDecredisKey) {
       
        this.url = url;
        currentStatus = status_none;
        mPlayer = getIjkMediaPlayer();
    }

    IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The surface may have gone between prepareAsync and this call; playback is then left
            // unstarted and isSurfaceInit cleared.
            if (holder == null || !holder.getSurface().isValid()) {
                isSurfaceInit = false;
                Log.e(TAG, "[bjnPlayer][onPrepared] currentView is not valid");
                return;
            }
            Log.d(TAG, "[bjnPlayer] [onPrepared] ready to play");
            if (callback != null) callback.videoStatus(3, 0, 0);
            if (callback != null) callback.videoStatus(5, 0, 0);
            // The status must reach init before playInternal, because play starts the player only
            // when currentStatus >= status_init.
            currentStatus = status_init;
            playInternal();
        }
    };

    final void playInternal() {
        play();
        currentStatus = status_playing;
        if (callback != null) callback.videoStatus(8, 0, 0);
    }

    IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            mHeight = height;
            mWidth = width;
            Log.d(TAG, "[bjnPlayer] [onVideoSizeChanged] player videoSize width:" + width + " ,height" + height);
            if (callback != null)
                callback.videoStatus(14, 0, 0);
        }
    };

    /**
     * Finish (13) is below status_init, so play and playerPause do nothing afterwards until a new
     * initPlayer prepares again.
     */
    IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (callback != null) callback.videoStatus(18, 0, 0);
            currentStatus = status_finish;
        }
    };

    IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            boolean status = false;
            // With no callback the error goes unreported, the status is left as it was and false
            // is returned.
            if (callback != null) {
                Log.e(TAG, "[bjnPlayer] player is error:" + what + ",extra:" + extra);
                callback.videoStatus(-1, 0, 0);
                currentStatus = status_error;
                status = true;
            }
            return status;
        }
    };

    IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            currentBufferPercent = percent;
        }
    };


    IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            Log.d(TAG, "[bjnPlayer] [onInfo] what:" + what + ",extra:" + extra);
            // 701 and 702 are IMediaPlayer's buffering start and end info codes and 3 is logged as
            // the first render; other codes are only logged, and true is returned for every code.
            switch (what) {
                case 701:
                    if (callback != null) {
                        callback.videoStatus(2, 0, 0);
                    }
                    break;
                case 702:
                    if (callback != null)
                        callback.videoStatus(3, 0, 0);
                    break;
                case 3: {
                    Log.v(TAG, "[bjnPlayer] [onInfo] first render");
                    if (callback != null) {
                        callback.videoStatus(10, 0, 0);
                    }
                    break;
                }
            }

            return true;
        }
    };
    IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (callback != null) {
                Log.d(TAG, "[bjnPlayer] [onSeekComplete] player is onSeekComplete");
                callback.videoStatus(17, 0, 0);
            }
            // A seek made while paused keeps the pause status, so playerResume can still restart
            // the player.
            if (currentStatus != status_pause) {
                currentStatus = status_playing;
            }
        }
    };
    SurfaceHolder.Callback surfaceCallbak = new SurfaceHolder.Callback() {

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d(TAG, "[bjnPlayer] surfaceDestroyed currentStatus:" + currentStatus);
            // Only a started player (init, playing or pause) is released here; one still preparing
            // or already stopped is kept. Either way the status becomes stop_by_view_ondestroy
            // (12), which playerResume checks.
            if (currentStatus >= status_init) {
                stopMode = true;
                release();
            }
            currentStatus = status_stop_by_view_ondestroy;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.d(TAG, "[bjnPlayer] surfaceCreated currentStatus:" + currentStatus + ",isSurfaceInit:" + isSurfaceInit);
            BjnStreamingPlayer.this.holder = holder;
            // Restarts for a new surface when auto-replay is on and there is either a live player
            // or one released by surfaceDestroyed; resumeInternal still skips it if the surface is
            // marked initialised or a prepare is pending.
            if (autoReplay && url != null && (mPlayer != null || stopMode)) {
                stopMode = false;
                resumeInternal();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d(TAG, "[bjnPlayer] surfaceChangedwidth:" + width + ",height:" + height);
        }
    };

    /**
     * When false, surfaceCreated does not restart playback; playerResume then does it once and
     * sets this back to true.
     */
    boolean autoReplay = true;

    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    final void resumeInternal() {
        Log.d(TAG, "[bjnPlayer] resumeInternal currentStatus:" + currentStatus + ",isSurfaceInit:" + isSurfaceInit);
        // A second call before flagReset, or while a prepare is pending, does nothing.
        if (!isSurfaceInit && currentStatus != status_prepare) {
            isSurfaceInit = true;
            initPlayer();
        }
    }

    /**
     * Stop runs before the native release, flags are reset so a later resumeInternal can
     * initialise again, and mPlayer is nulled so the getters return their defaults.
     */
    final void release() {
        if (!isStop) {
            stop();
        }
        flagReset();
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        Log.v(TAG, "[bjnPlayer][release] release ok!");
    }

    volatile String url;

    private void initPlayer() {
        Log.i(TAG, "[bjnPlayer] [initPlayer]");
        if (mPlayer == null) {
            mPlayer = getIjkMediaPlayer();
        }
        // reset clears any earlier data source and state, so a reused instance can be prepared
        // again.
        mPlayer.reset();
        try {
            mPlayer.setAvOption(AvFormatOption_HttpDetectRangeSupport.Disable);
            mPlayer.setAvOption(AvFormatOption_HttpDetectRangeSupport.Disable);
            mPlayer.setOverlayFormat(AvFourCC.SDL_FCC_RV32);
            mPlayer.setAvCodecOption("skip_loop_filter", "48");
            mPlayer.setFrameDrop(12);
            // Listeners are registered before setDataSource and prepareAsync so events from this
            // preparation reach this object.
            mPlayer.setOnPreparedListener(mPreparedListener);
            mPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mPlayer.setOnCompletionListener(mCompletionListener);
            mPlayer.setOnErrorListener(mErrorListener);
            mPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mPlayer.setOnInfoListener(mInfoListener);
            mPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mPlayer.setDataSource(this.url);

            mPlayer.setDisplay(holder);
            mPlayer.setScreenOnWhilePlaying(true);
            mPlayer.prepareAsync();
            // prepareAsync returns at once and playback starts later from the prepared listener;
            // the prepare status makes resumeInternal skip a second init meanwhile.
            currentStatus = status_prepare;
        } catch (Exception e) {
            if (callback != null) {
                callback.videoStatus(-1, 0, 0);
            }
        }
    }

    /**
     * 设置SurfaceView,并初始化播放器.
     */
    @Override
    public void attachSurfaceView(BaseSurfaceView surfaceView) {

        // After release or forceStop mPlayer is null, and the view is ignored until playerResume
        // creates a new player.
        if (mPlayer == null) {
            return;
        }
        Log.i(TAG, "[bjnPlayer] [attachSurfaceView] view:" + surfaceView + "isSurfaceInit:" + isSurfaceInit);
        holder = surfaceView.reGetSurfaceView().getHolder();
        this.surfaceView = surfaceView.getSurfaceView();
        // Removing first keeps the callback from being registered twice when the same view is
        // attached again.
        holder.removeCallback(surfaceCallbak);
        holder.addCallback(surfaceCallbak);
        // If the surface is not valid yet, initialisation is left to surfaceCreated through
        // resumeInternal.
        if (holder != null && !isSurfaceInit && holder.getSurface().isValid()) {
            isSurfaceInit = true;
            initPlayer();
            if (callback != null) callback.videoStatus(1, 0, 0);
        } else {
            isSurfaceInit = false;
            Log.w(TAG, "[bjnPlayer][attachSurfaceView] surface is no valid!");
        }
    }

    @Override
    public void detachView() {

    }

    @Override
    public float GetActualVideoHeight() {
        return mPlayer != null ? mPlayer.getVideoHeight() : 0;
    }

    @Override
    public float GetActualVideoWidth() {
        return mPlayer != null ? mPlayer.getVideoWidth() : 0;
    }

    @Override
    public int GetBufferedPercent() {
        return mPlayer != null ? currentBufferPercent : 0;
    }

    @Override
    public void enableAudioChannel(boolean enable) {
        Log.e(TAG, "enableAudioChannel:" + enable);
        if (mPlayer != null) {
            // Volume 1 on both channels when enabled, 0 when disabled.
            mPlayer.setVolume(enable ? 1 : 0, enable ? 1 : 0);
        }
    }

    @Override
    public void enableVideoChannel(boolean enable) {

    }

    @Override
    public float playerGetCurrentPosition() {
        // The millisecond position is cast to int and divided as an integer, giving whole seconds:
        // 65432 ms becomes 65, returned as 65.0.
        return mPlayer != null ? (int) mPlayer.getCurrentPosition() / 1000 : 0;
    }

    @Override
    public long playerGetTotalDuration() {
        // Same conversion for the duration: 125900 ms gives 125.
        return mPlayer != null ? ((int) mPlayer.getDuration()) / 1000 : 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null ? mPlayer.isPlaying() : false;
    }

    @Override
    public boolean play() {
        // Before onPrepared the status is below init and nothing happens; false is returned in
        // every case.
        if (mPlayer != null && currentStatus >= status_init) {
            Log.d(TAG, "[bjnPlayer] player start");
            mPlayer.start();
            currentStatus = status_playing;
        }
        return false;
    }

    @Override
    public void playerPause() {
        if (mPlayer != null) {
            // Only a started player is paused; the status is set to pause before the player call.
            if (currentStatus >= status_init) {
                currentStatus = status_pause;
                mPlayer.pause();
                if (callback != null) callback.videoStatus(15, 0, 0);
            }
            Log.d(TAG, "[bjnPlayer][playerPause] currentStatus:" + currentStatus);
        }
    }

    @Override
    public void playerResume() {
        Log.v(TAG, "[bjnPlayer] [playerResume] player resume,currentStatus:" + currentStatus);
        if (mPlayer != null) {
            if (currentStatus == status_pause) {
                Log.v(TAG, "[bjnPlayer] [playerResume] player resume,normal start");
                playInternal();
            }
        } else if (currentStatus == status_stop_by_view_ondestroy) {
            Log.v(TAG, "[bjnPlayer] [playerResume] player resume,new init");
            mPlayer = getIjkMediaPlayer();
            if (!autoReplay) {
                resumeInternal();
                autoReplay = true;
            }
        }
    }

    @Override
    public void playerSeekToPosition(float position) {
        if (mPlayer != null) {
            // The float is cast to long before multiplying, so fractions drop: 12.7 seconds seeks
            // to 12000 ms.
            mPlayer.seekTo((long) position * 1000);
        }
    }

    @Override
    public void setStreamingPlayerCallBack(StreamingPlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setViewSize(int w, int h) {

    }
    
    public void setVolume(float l,float r){
    	if(mPlayer!=null){
    		mPlayer.setVolume(l, r);
    		Log.e(TAG, "setVolume:"+l+","+r);
    	}
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            isStop = true;
            currentStatus = status_stop;
        }
    }

    @Override
    public void forceStop() {
        // The player reference is nulled inside the background task, not here, so calls made right
        // after forceStop (the end report's duration and position) still reach the instance. The
        // tasks run one after another: a second forceStop's task finds it taken and releases nothing.
        if (mPlayer != null) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... arg0) {
                    IjkMediaPlayer mtemp = mPlayer;
                    mPlayer = null;
                    if (mtemp != null)
                        mtemp.release();
                    return null;
                }
            }.execute();
            Log.d(TAG, "[bjnPlayer] [forceStop] player release");
        }
    }

    /**
     * Each call creates a new player; the constructor, initPlayer and playerResume use it.
     */
    public IjkMediaPlayer getIjkMediaPlayer() {
        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        return ijkMediaPlayer;
    }
}
