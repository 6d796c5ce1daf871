/*
 * Wraps a native streaming decoder behind the BasePlayer interface. The constructor passes a weak
 * reference to itself and the stream settings to native_setup. The returned play id gates play,
 * stop and renderVideo. Native code reports status through the static postEventFromNative, which
 * unwraps the weak reference and forwards each event code, with the player flag and play id, to
 * the registered callback. Event -1 makes the player force-stop itself. Video is drawn through an
 * attached StreamVideoSurfaceView, whose GL thread forceStop halts before handing further stop
 * work to a pool thread.
 */
package com.eldanex.player;

import android.os.Handler;
import android.text.TextUtils;

import com.letv.player.BaseSurfaceView;
import com.letv.player.BasePlayer;
import com.letv.player.StreamingPlayerCallback;

import java.lang.ref.WeakReference;

public class StreamingPlayer extends BasePlayer {
    /**
     * Sentinel for playId meaning there is no native session, either because native_setup returned
     * -1 or because stop has already run.
     */
    public static final int INVALID_PLAY_ID = -1;
    private static final String TAG = "StreamingPlayer";
    
    /**
     * Set by stop and never cleared here; once true, isPlaying returns false and
     * postEventFromNative drops every event.
     */
    private boolean mIsStop = false;
    private boolean mIsNoUrl = false;
    private int playId = INVALID_PLAY_ID;
    /**
     * Decode flag from the constructor, replaceable via setPlayerFlag; it prefixes each log line
     * and is reported with each event.
     */
    private int mPlayerFlag = -1;
    private String mUrl;
    private String mPlayingUrl = "no url";
    private boolean mNeedsVideo;
    private boolean mNeedsAudio;
    private static int surfaceViewId = 0;
    StreamVideoSurfaceView m_videoView = null;

    public boolean surfaceThreadIsStop = false;
    
    private StreamingPlayerCallback mCallBack;
    private boolean mForPhoneState = false;
    
    /**
     * Only stored and returned here; it reads -2 until setVideoState is called.
     */
    private int mCacheVideoState = -2;

    private boolean mIsFristCreate = true;
    /**
     * Created during construction, so it binds to the constructing thread's Looper; Handler()
     * throws if that thread has none.
     */
    public Handler handler = new Handler();
    // Used by the native code.
    @SuppressWarnings("unused")
    private int mNativeContext;

    private boolean isForceStop = false;

    public StreamingPlayer(String url, int decodeFlag,
    		int videoSize, int videoChannelMode, int decodeMode, int isAutoScale ,
    		int broadcastTag, String keycode, String screenId){
    	surfaceThreadIsStop = false;
    	mPlayerFlag = decodeFlag;
        log("StreamingPlayer, url = " + url);
        // A null or empty URL becomes "no url", which is still handed to native_setup; the check
        // after setup then sets mIsNoUrl so callers can detect it through getNoUrl.
        if(TextUtils.isEmpty(url)) {
            url = "no url";
        }
        mUrl = url;
            mNeedsVideo = true;
            mNeedsAudio = true;

        // The WeakReference lets native callbacks reach this object without keeping it alive;
        // postEventFromNative unwraps it.
        playId = native_setup(new WeakReference<StreamingPlayer>(this), mUrl, 
        		mNeedsVideo, mNeedsAudio, videoSize, videoChannelMode, decodeMode, isAutoScale, broadcastTag, keycode, screenId);
        mPlayingUrl = mUrl;
        if(TextUtils.equals(mUrl, "no url")) {
        	mIsNoUrl = true;
        }
    }
    
    private native void _seekToPosition(float seconds);
    private native float _GetBufferedDuraion();
    private native float _GetBufferedPercent();
    private native void _play();
    private native void _stop();
    public native void _setViewSize(int width,int height);
    private native int _renderVideo();
    private native void _release();
    private native float _GetActualVideoWidth();
    private native float _GetActualVideoHeight();
    public native boolean init();
    public native boolean drawFrame(boolean render, int width, int height);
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
    public native void setExtraData( String key, String value ); 
    final void log( String msg ) {
    	PlayerLog.d(TAG, "player-" + getPlayerFlag() + " " + msg);
    }
    static {
    	System.loadLibrary("ffmpeg");
    	System.loadLibrary("ggmedia");    	
    	native_initialize();
    }
    

    @Override
    protected void finalize() {
       // Releases native state on collection; it calls neither stop nor release.
       native_finalize();
    }

	@Override
	public boolean isPlaying() {
		// Reflects stop only; pause and playerPause leave it true.
		return !mIsStop;
	}
    
    // Called from native code; weakref holds a WeakReference to the player.
    private static void postEventFromNative(Object weakref, int what,
            int arg1, int arg2, Object obj) {
    	try {
	        StreamingPlayer st = ((WeakReference<StreamingPlayer>) weakref).get();
            if (st != null) {
                // Returning here skips the -1 check too, so a stopped player is never
                // force-stopped again by a late event.
                if (st.mIsStop) {
                    return;
                }
                StreamingPlayerCallback streamingPlayerCallBack = st.getStreamingPlayerCallBack();
                st.log("postEventFromNative = " + what +"[threadName]:"+ Thread.currentThread().getName());
                if (streamingPlayerCallBack != null) {
                    // Only the event code reaches the listener; arg1, arg2 and obj are ignored.
                    streamingPlayerCallBack.videoStatus(what, st.getPlayerFlag(), st.playId);
                } else {
                    st.log("postEventFromNative streamingPlayerCallBack is null");
                }
            }else {
                PlayerLog.e(TAG, "postEventFromNative StreamingPlayer obj had been gc");
            }
            // The callback has already seen event -1 by the time the force stop starts.
            if(what == -1 && st != null) {
                st.forceStop();
    		}
            PlayerLog.d(TAG, "postEventFromNative ok"+" [threadName]:"+Thread.currentThread().getName());  
    	
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    
    }

    
    private static final native void native_initialize();

    private final native int native_setup(Object player, String url,
            boolean needsVideo, boolean needsAudio,  final int videoSize, final int videoChannelMode, final int decodeMode, final int isAutoScale, 
            int broadcastTag, String keycode, String screenId);

    private final native void native_finalize();
    
    @Override
    public void attachSurfaceView(BaseSurfaceView videoView) {
                if(videoView!=null){
                    // Any BaseSurfaceView that is not a StreamVideoSurfaceView throws
                    // ClassCastException here; a null argument keeps the current view.
                    m_videoView = (StreamVideoSurfaceView)videoView;
                    m_videoView.setStreamingPlayer(this);
                }
            
    }
    
    @Override
    public void detachView() {
            // Only drops the reference, so a later forceStop no longer stops any GL thread.
            m_videoView=null;
    }
       
	 public int getPlayerId() {
			return playId;
		}

	 public void setPlayerFlag (int playerFlag) {
			mPlayerFlag = playerFlag;
		}
	 
	public void setVideoState(int state) {
		mCacheVideoState = state;
	}
	
	public int getVideoState() {
		return mCacheVideoState;
	}
	

	public int getPlayerFlag(){
			return mPlayerFlag;
	}
	@Override
	public void setStreamingPlayerCallBack(StreamingPlayerCallback playerCallback){
			mCallBack = playerCallback;
	}

	public StreamingPlayerCallback getStreamingPlayerCallBack(){
			return mCallBack;
	}

	@Override
	public boolean play() {
		boolean result = false;
		// Returns false without touching native code when setup failed or stop has already run;
		// after stop, playId is -1, so play() returns false.
		if(playId != -1) {
			_play();
			isForceStop = false;
			result = true;
		}
		return result;
	}

	@Override
	public void stop() {
		// Setting mIsStop and clearing the callback before _stop makes postEventFromNative drop
		// any events raised while stopping.
		mIsStop = true;
		mCallBack = null;	
		if(playId != -1) {
			_stop();
	        // A second stop skips _stop because playId is already -1.
	        playId = INVALID_PLAY_ID;
		}
	}
	
	@Override
	public void forceStop() {
		if (m_videoView != null) {
			m_videoView.stopGLThread("cause by forceStop");
		}
		// The GL thread is stopped on the caller's thread, which may be a native callback thread
		// via postEventFromNative; the remaining work runs on the pool.
		ThreadPool.getInstance().execute(new StreamingPlayerStopTask(this));
	}

	@Override
	public float playerGetCurrentPosition() {
		return getCurrentPosition();
	}

	@Override
	public void playerPause() {
		pause();
	}

	@Override
	public void playerResume() {
		resume();
	}

	@Override
	public long playerGetTotalDuration() {
		return getTotalDuration();
	}
    
    @Override
    public void setViewSize(int w,int h){
    	_setViewSize(w, h);
    }
    
    public boolean getNoUrl(){
    	return mIsNoUrl;
    }
    
    @Override
    public void enableVideoChannel(boolean enable){
    	_enableVideoChannel(enable);
    }
    
    @Override
    public void enableAudioChannel(boolean enable){
    	_enableAudioChannel(enable);
    }
    
    @Override
    public float GetActualVideoWidth(){
    	return _GetActualVideoWidth();
    }
    
    @Override
    public float GetActualVideoHeight(){
    	return _GetActualVideoHeight();
    }
    
    public float GetBufferedDuraion(){
    	return _GetBufferedDuraion();
    }
    
    @Override
    public int GetBufferedPercent(){
    	// The native percentage is truncated toward zero, so 99.9 becomes 99.
    	return (int)_GetBufferedPercent();
    }
    
    public int renderVideo(){
	    if(playId != -1) {
			return _renderVideo();
		}
    	return -1;
    }
    
    public void release(){
    	// Unlike stop, this leaves mIsStop and playId untouched, so later native events are still
    	// processed and log that the callback is null.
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

	@Override
	public void playerSeekToPosition(float time) {
		_seekToPosition(time);
		
	}

}
