/*
 * Activity that plays a hard-coded network stream on a surface from its layout as soon as it is
 * created, and wires the layout's control buttons to listener objects that each receive this
 * activity. onCreate inflates the layout, looks up the surface view, starts playback through
 * LocalStreamingPlayer and then binds the buttons. playStreamingVideo is a second path that builds
 * a StreamingPlayer2 on another surface view in the same way. The activity passes itself to each
 * player as its StreamingPlayerCallback, and videoStatus logs the reports it gets. The player
 * fields are shared with the surface callback, which resumes playback, and with onDestroy, which
 * force-stops whichever players exist.
 */
package com.eldanex.playerdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Button;

import com.eldanex.player.StreamingPlayer2;
import com.letv.player.BasePlayer;
import com.letv.player.BaseSurfaceView;
import com.letv.player.LocalStreamingPlayer;
import com.letv.player.StreamingPlayerCallback;

public class StreamVideoActivity2 extends Activity implements SurfaceHolder.Callback, StreamingPlayerCallback {
	/**
	 * Holds the URL most recently handed to a player; each play method overwrites it before
	 * constructing its player.
	 */
	private String streamUrl;
	private BaseSurfaceView streamView;
	/**
	 * Both player fields stay null until the matching play method runs, which is why
	 * surfaceChanged and onDestroy check them first.
	 */
	StreamingPlayer2 streamingPlayer;
	BasePlayer letvPlayer;
	private BaseSurfaceView surfaceView;

	/**
	 * Resumes the player whenever the surface's format or size changes, but only once
	 * playLetvStream has created it; the format and size arguments are ignored.
	 */
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		if (letvPlayer != null) {
			letvPlayer.playerResume();

		}

	}

	public void surfaceCreated(SurfaceHolder arg0) {
		

	}

	public void surfaceDestroyed(SurfaceHolder arg0) {

	}

	/**
	 * Creates the player for the fixed URL, registers this activity for its status calls, attaches
	 * the surface view and starts playback. surfaceView must already be set, so onCreate looks it
	 * up before calling this; the numeric and empty-string constructor arguments are passed as
	 * they stand.
	 */
	private void playLetvStream() {

		streamUrl = "http://123.125.89.66/92/39/76/letv-uts/14/ver_00_16-"
				+ "28231725-avc-1795469-aac-96000-6133127-1459650631-cd"
				+ "d9ff4e4ce2b28d1a55fb2a2d32f5a1-1410109961332.m3u8?"
				+ "crypt=58aa7f2e356&b=1903&nlh=3072&nlt=45&bf=15&p2p"
				+ "=1&video_type=mp4&termid=1&tss=ios&geo=CN-1-9-2&pla"
				+ "tid=14&splatid=1401&its=0&keyitem=platid,splatid,it"
				+ "s&ntm=1430985000&nkey=YOUR_NKEY"
				+ "&nkey2=YOUR_NKEY2&proxy=20"
				+ "71813036,2008855698,2007471055&mmsid=22840582&tm=143"
				+ "0966906&key=YOUR_KEY&playid="
				+ "0&vtype=51&cvid=310562900514&payff=0&tag=flash&sign"
				+ "=webdisk_50149761&pay=0&ostype=windows&hwtype=un&ct"
				+ "v=pc&m3v=1&tn=0.9648188152350485&ever=820&tspeed=19"
				+ "418&rateid=720p&errc=0&gn=706&buss=470400&qos=5&cip"
				+ "s=10.58.132.227";

		letvPlayer = new LocalStreamingPlayer(streamUrl, 0, 0, 0, 0,0, 0, "",
				"");

		letvPlayer.setStreamingPlayerCallBack(this);
		letvPlayer.attachSurfaceView(surfaceView);
		letvPlayer.play();
	}
	
	/**
	 * Gives each control button its own listener instance built with this activity. findViewById
	 * returns null for an id that is not in the inflated layout, so setContentView must already
	 * have run.
	 */
	private void bindButtons() {

		Button button = (Button) findViewById(R.id.btn_enable_video_stopRender);
	
		button.setOnClickListener(new StopRenderClickListener(this));

		button = (Button) findViewById(R.id.btn_enable_video_release);
		button.setOnClickListener(new ReleaseClickListener(this));
		
		button = (Button) findViewById(R.id.btn_enable_video_justStop);
		button.setOnClickListener(new JustStopClickListener(this));
		
		button = (Button) findViewById(R.id.btn_enable_video_restart);
		button.setOnClickListener(new RestartClickListener(this));
		
		button = (Button) findViewById(R.id.btn_enable_video_create);
		button.setOnClickListener(new CreateClickListener(this));
		
		button = (Button) findViewById(R.id.btn_enable_video_stopPlayer);
		button.setOnClickListener(new StopPlayerClickListener(this));
		
		button = (Button) findViewById(R.id.btn_enable_video_true);
		button.setOnClickListener(new TrueClickListener(this));
		
		button = (Button) findViewById(R.id.btn_enable_video_false);
		button.setOnClickListener(new FalseClickListener(this));
		
		button = (Button) findViewById(R.id.btn_local_pause);
		button.setOnClickListener(new PauseLocalClickListener(this));
		
		button = (Button) findViewById(R.id.btn_local_start);
		button.setOnClickListener(new StartLocalClickListener(this));
		
		button = (Button) findViewById(R.id.btn_local_stop);
		button.setOnClickListener(new StopLocalClickListener(this));
		
		button = (Button) findViewById(R.id.btn_local_prepare);
		button.setOnClickListener(new PrepareLocalClickListener(this));
	}

	/**
	 * Second playback path: registers the callback, sizes the surface buffer to the stream view,
	 * requests a new layout pass, then attaches the view and plays.
	 */
	final void playStreamingVideo() {

		Intent intent = getIntent();
		streamUrl = intent.getStringExtra("url");

		 streamView = (BaseSurfaceView) findViewById(R.id.streamVideoView);
		 streamUrl =
		 "http://k.youku.com/player/getFlvPath/sid/442622976097912a9cbd6_01/st/mp4/fileid/03002001005187BA198F6F0230E416AB237B8B-4D0C-7D2A-0E75-2CF3633882E3?K=YOUR_K&hd=0&ymovie=1&myp=0&ts=445&ypp=2&ctype=12&ev=1&token=8595&oip=3405803819&ep=YOUR_EP";
		
		 streamingPlayer = new StreamingPlayer2(streamUrl, 1, 2, 48000, 10,
		 320, 240, "", "");
		streamingPlayer.setStreamingPlayerCallBack(this);
		// getWidth and getHeight are zero until the view has been laid out, so the buffer gets the
		// view's real pixel size only when this runs after layout.
		streamView
				.getSurfaceView()
				.getHolder()
				.setFixedSize(streamView.getWidth(), streamView.getHeight());
		streamView.requestLayout();
		streamingPlayer.attachSurfaceView(streamView);

		streamingPlayer.play();
	}

	/**
	 * The layout is inflated before any view lookup, and surfaceView is stored before
	 * playLetvStream attaches it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stream_video_activity);

		surfaceView = (BaseSurfaceView) findViewById(R.id.surfaceview);
		playLetvStream();
		bindButtons();

	}

	/**
	 * Force-stops each player that exists before handing on to the superclass; either field can
	 * still be null, because the two play methods run independently of each other.
	 */
	@Override
	protected void onDestroy() {

		if (streamingPlayer != null) {
			streamingPlayer.forceStop();
		}
		if (letvPlayer != null) {
			letvPlayer.forceStop();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Receives status reports from either player and logs the flag and status under this class's
	 * simple name; the cpu value is not logged.
	 */
	public void videoStatus(int statusCallback, int flag, int cpu) {
		Log.d(StreamVideoActivity2.class.getSimpleName(), "flag:" + flag
				+ " status:" + statusCallback);

	}
}
