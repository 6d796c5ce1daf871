/*
 * Wraps the same native streaming decoder but owns its rendering thread. It registers a
 * SurfaceHolder callback on the attached view and starts a StreamingPlayer2GLRunnable thread
 * whenever a surface exists. It stops that thread when the surface is destroyed or on forceStop.
 * Native events travel through postEventFromNative to the registered callback, and event -1
 * triggers forceStop. playerPause and playerResume track pause state, so isPlaying reflects
 * pausing as well as stopping.
 */
package com.eldanex.player;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.letv.player.BaseSurfaceView;
import com.letv.player.BasePlayer;
import com.letv.player.StreamingPlayerCallback;

import java.lang.ref.WeakReference;

public class StreamingPlayer2 extends BasePlayer {
	private static final String TAG = "StreamingPlayer";
	private int isFirstRender = 1;
	private boolean firstRender = false;
	private boolean mIsStop = false;
	/**
	 * Set by playerPause and cleared by playerResume; calling the native pause() directly does not
	 * update it.
	 */
	private boolean mIsPuase = false;
	private boolean mIsNoUrl = false;
	public static final int INVALID_PLAY_ID = -1;
	private int playId = INVALID_PLAY_ID;
	private int mPlayerFlag = -1;
	private String mUrl;
	private String mPlayingUrl = "no url";

	private boolean mNeedsVideo;
	private boolean mNeedsAudio;
	private static int surfaceViewId = 0;
	BaseSurfaceView m_videoView = null;
	/**
	 * Non-null while a started GL thread has not been stopped; ensureGLThread uses it to avoid
	 * starting a second thread.
	 */
	private StreamingPlayer2GLRunnable m_glRunnable;

	/**
	 * Set true by native event -1, or by stopGLThread when there is no runnable; only the
	 * constructor resets it here.
	 */
	public boolean surfaceThreadIsStop = false;

	private StreamingPlayerCallback mCallBack;
	private boolean mForPhoneState = false;

	private int mCacheVideoState = -2;

	private boolean mIsFristCreate = true;
	public Handler handler = new Handler();
	// Used by the native code.
	@SuppressWarnings("unused")
	private int mNativeContext;

	private boolean isForceStop = false;

	/**
	 * A single instance per player, so detachView removes exactly the callback that
	 * attachSurfaceView added.
	 */
	private SurfaceHolder.Callback SurfaceViewCallback = new StreamingPlayer2SurfaceCallback(this);


	public StreamingPlayer2(String url, int decodeFlag, int srcAudioFormat,
			int srcVideoFormat, int videoChannelMode, int decodeMode,
			int broadcastTag, String keycode, String screenId) {
		surfaceThreadIsStop = false;
		mPlayerFlag = decodeFlag;
		log("StreamingPlayer, url = " + url);
		if (TextUtils.isEmpty(url)) {
			url = "no url";
		}
		mUrl = url;
		  mNeedsVideo = true;
		  mNeedsAudio = true;
		// srcAudioFormat and srcVideoFormat are passed positionally as the fifth and sixth
		// parameters of the native declaration.
		playId = native_setup(new WeakReference<StreamingPlayer2>(this), mUrl,
				mNeedsVideo, mNeedsAudio, srcAudioFormat, srcVideoFormat,
				videoChannelMode, decodeMode, broadcastTag, keycode, screenId);
		mPlayingUrl = mUrl;
		if (TextUtils.equals(mUrl, "no url")) {
			mIsNoUrl = true;
		}

	}

	private native void _seekToPosition(float seconds);

	private native float _GetBufferedDuraion();

	private native float _GetBufferedPercent();

	private native void _play();

	private native void _stop();

	public native void _setViewSize(int width, int height);

	private native int _renderVideo();

	private native void _release();

	private native float _GetActualVideoWidth();

	private native float _GetActualVideoHeight();

	private native float getCurrentPosition();

	private native long getTotalDuration();

	public native boolean _enableVideoChannel(boolean enable);

	public native boolean _enableAudioChannel(boolean enable);

	public native boolean _isPlaying();

	public native void setAudioSampleRate(int AudioSampleRate);

	public native void setAudioChannels(int AudioChannels);

	public native void setVideoFPS(int videoFPS);

	public native void setOriginalVideoSize(int width, int height);

	public native void mute( );

    public native void unmute( );
    public native void pause( );
    public native void resume( );

    public native void setExtraData(String key, String value);


	final void log(String msg) {
		Log.d(TAG, "player-" + getPlayerFlag() + " " + msg);
	}

	static {
		System.loadLibrary("ffmpeg");
		System.loadLibrary("ggmedia");
		native_initialize();

	}

	@Override
	protected void finalize() {
		native_finalize();
	}

	@Override
	public boolean isPlaying() {
		// False once either playerPause or stop has run.
		return !mIsPuase && !mIsStop;
	}

	// Called from native code; weakref holds a WeakReference to the player.
	private static void postEventFromNative(Object weakref, int what,
			int arg1, int arg2, Object obj) {
		try {
			StreamingPlayer2 st = ((WeakReference<StreamingPlayer2>) weakref).get();
			if (st != null) {
				if (st.mIsStop) {
					return;
				}
				StreamingPlayerCallback streamingPlayerCallBack = st.getStreamingPlayerCallBack();
				st.log("postEventFromNative = " + what + "[threadName]:"
						+ Thread.currentThread().getName());
				if (streamingPlayerCallBack != null) {
					streamingPlayerCallBack.videoStatus(what,
							st.getPlayerFlag(), st.playId);
				} else {
					st.log("postEventFromNative streamingPlayerCallBack is null");
				}
			} else {
				Log.e(TAG, "postEventFromNative StreamingPlayer obj had been gc");
			}
			if (what == -1 && st != null) {
				// Marks the surface thread as stopped before forceStop begins tearing it down.
				st.surfaceThreadIsStop = true;
				st.forceStop();
			}
			Log.d(TAG, "postEventFromNative ok" + " [threadName]:"
					+ Thread.currentThread().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static final native void native_initialize();

	private final native int native_setup(Object player,
			String url, boolean needsVideo, boolean needsAudio, int videoSize,
			int videoFormat, int videoChannelMode, int decodeMode,
			int broadcastTag, String keycode, String screenId);

	private final native void native_finalize();

	@Override
	public void attachSurfaceView(BaseSurfaceView videoView) {
		if (videoView != null) {
			m_videoView = videoView;
			// Registering the callback before checking availability covers both cases. A surface
			// that already exists starts the GL thread now. A later surface starts it through
			// surfaceCreated, restoreVideoResource and ensureGLThread.
			m_videoView.getSurfaceView().getHolder().addCallback(SurfaceViewCallback);
			if (m_videoView.isSurfaceAvailable()) {
				ensureGLThread();
			}
		}
	}

	public void ensureGLThread() {
		Log.e(TAG, "ensureGLThread [address]" + m_glRunnable);
		// While m_glRunnable is set, a repeat call only logs and returns, so at most one thread is
		// started per runnable reference.
		if (m_glRunnable == null) {
			m_glRunnable = new StreamingPlayer2GLRunnable(this, this);
			new Thread(m_glRunnable, "GL_Thread").start();
		} else {
			Log.e(TAG, "runnable is not null");
		}
	}

	@Override
	public void detachView() {
		// The holder callback is removed from the detached view's surface.
		if (m_videoView != null) {
			// Once removed, surface events no longer start or stop the GL thread for this player;
			// an already running GL thread is left as it is.
			m_videoView.getSurfaceView().getHolder().removeCallback(SurfaceViewCallback);
		}
		m_videoView = null;
	}

	public int getPlayerId() {
		return playId;
	}

	public void setPlayerFlag(int playerFlag) {
		mPlayerFlag = playerFlag;
	}

	public void setVideoState(int state) {
		mCacheVideoState = state;
	}

	public int getVideoState() {
		return mCacheVideoState;
	}

	public int getPlayerFlag() {
		return mPlayerFlag;
	}

	@Override
	public void setStreamingPlayerCallBack(StreamingPlayerCallback playerCallback) {
		mCallBack = playerCallback;
	}

	public StreamingPlayerCallback getStreamingPlayerCallBack() {
		return mCallBack;
	}

	@Override
	public boolean play() {
		boolean result = false;
		if (playId != -1) {
			_play();
			isForceStop = false;
			result = true;

		}
		return result;
	}

	@Override
	public void stop() {
		mIsStop = true;
		mCallBack = null;
		if (playId != -1) {
			_stop();
			playId = INVALID_PLAY_ID;
		}
	}

	@Override
	public void forceStop() {

		if (mCallBack != null) {
			// Before stopping, the listener receives event code 19 with a zero flag and zero id,
			// unlike native events, which carry the flag and playId.
			mCallBack.videoStatus(19, 0, 0);
			Log.e(TAG, "[stop check] forceStop callback");
		}
		// The GL thread is stopped on the calling thread; the rest of the work runs in
		// StreamingPlayer2StopTask on the pool.
		stopGLThread("cause by forceStop");
		Log.e(TAG, "[stop check] forceStop");
		ThreadPool.getInstance()
				.execute(new StreamingPlayer2StopTask(this));
		Log.e(TAG, "[forstop]=== ok!");

	}

	@Override
	public float playerGetCurrentPosition() {
		return getCurrentPosition();
	}

	@Override
	public void playerPause() {
		pause();
		// Set only after the native pause returns, so an exception there leaves isPlaying
		// unchanged.
		mIsPuase = true;
	}

	@Override
	public void playerResume() {
		resume();
		mIsPuase = false;
	}

	@Override
	public long playerGetTotalDuration() {
		return getTotalDuration();
	}

	@Override
	public void playerSeekToPosition(float time) {
		_seekToPosition(time);
	}

	@Override
	public void setViewSize(int w, int h) {
		_setViewSize(w, h);
	}

	public boolean getNoUrl() {
		return mIsNoUrl;
	}

	@Override
	public void enableVideoChannel(boolean enable) {
		_enableVideoChannel(enable);
	}

	@Override
	public void enableAudioChannel(boolean enable) {

		_enableAudioChannel(enable);
	}

	@Override
	public float GetActualVideoWidth() {

		return _GetActualVideoWidth();
	}

	@Override
	public float GetActualVideoHeight() {

		return _GetActualVideoHeight();
	}

	public float GetBufferedDuraion() {

		return _GetBufferedDuraion();
	}

	@Override
	public int GetBufferedPercent() {

		// The percentage is truncated toward zero, so 42.7 becomes 42.
		return (int) _GetBufferedPercent();
	}

	public int renderVideo() {
		// Returns -1 without rendering when there is no native session.
		if (playId != -1) {
			return _renderVideo();
		}
		return -1;
	}

	public void release() {
		// Unlike stop, this keeps mIsStop and playId, so native events are still processed.
		mCallBack = null;
		_release();
	}

	public boolean hasStopped() {
		return mIsStop;
	}

	public String getPlayingUrl() {
		return mPlayingUrl;
	}

	public boolean getPhoneState() {
		return mForPhoneState;
	}

	public void setPhoneState(boolean mForPhoneState) {
		this.mForPhoneState = mForPhoneState;
	}

	/**
	 * Run on surface creation: it re-enables the native video channel, then makes sure a GL thread
	 * exists for the new surface.
	 */
	public void restoreVideoResource() {
		log("restoreVideoResource");
		if (this != null) {
			this.enableVideoChannel(true);
		}
		if (this != null) {
			this.ensureGLThread();
		}
	}

	/**
	 * Run on surface destruction; it only stops the GL thread and leaves the video channel setting
	 * alone.
	 */
	public void releaseVideoResource(String info) {

		stopGLThread(info);
	}

	public void stopGLThread(String info) {

		Log.d(TAG, info);
		// Whatever m_glRunnable.stop() returns, the field ends up null, so the next ensureGLThread
		// always starts a fresh thread. surfaceThreadIsStop is set only when no runnable existed.
		if (m_glRunnable != null) {
			if (m_glRunnable.stop())
				m_glRunnable = null;
		}
		else {
			surfaceThreadIsStop = true;
		}
		m_glRunnable = null;
	}

}
