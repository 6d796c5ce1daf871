package com.lecloud.skin.vod;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braroto.sdk.play.control.PlayController;
import com.braroto.sdk.play.entity.Config;
import com.braroto.sdk.play.listener.ControlListener;
import com.lecloud.skin.OnClickCallback;
import com.letv.player.BaseSurfaceView;

/**
 * Stand-in for the LeCloud player skin's on-demand player (com.lecloud.skin, not available): a
 * plain view holding the video surface, a state line and two controls (play/pause, full/half
 * screen). It drives the SDK's PlayController: authorise the video, play the first definition,
 * and show what the controller reports.
 */
public class VODPlayCenter extends FrameLayout implements ControlListener, View.OnClickListener {
	private final PlayController controller;
	private final BaseSurfaceView videoView;
	private final TextView stateView;
	private final TextView playButton;
	private final TextView screenButton;
	private OnClickCallback onClickCallback;
	private boolean fullScreen;
	private String title = "";

	public VODPlayCenter(Context context, boolean isVod) {
		super(context);
		setBackgroundColor(Color.BLACK);
		videoView = new BaseSurfaceView(context);
		addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		stateView = new TextView(context);
		stateView.setTextColor(Color.WHITE);
		addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT));
		LinearLayout bar = new LinearLayout(context);
		bar.setBackgroundColor(0x80000000);
		playButton = addButton(context, bar, "暂停");
		screenButton = addButton(context, bar, "全屏");
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		controller = new PlayController(context);
		controller.setSurfaceView(videoView);
		controller.setControlListener(this);
		controller.init();
	}

	private TextView addButton(Context context, LinearLayout bar, String text) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setPadding(24, 16, 24, 16);
		button.setOnClickListener(this);
		bar.addView(button);
		return button;
	}

	public View getPlayerView() {
		return this;
	}

	public void setOnClickCallback(OnClickCallback callback) {
		this.onClickCallback = callback;
	}

	public void playVideo(String uu, String vu, String userKey, String checkCode, String title) {
		this.title = title;
		Config config = new Config();
		config.setUserUnique(uu);
		config.setVideoUnique(vu);
		config.setUserKey(userKey);
		config.setCheckCode(checkCode);
		config.setVideoName(title);
		controller.setConfig(config);
		setState("正在获取视频信息");
		controller.startAuth();
	}

	public boolean isPlaying() {
		return controller.isPlaying();
	}

	public String getState() {
		return stateView.getText().toString();
	}

	public void pauseVideo() {
		controller.pauseVideo();
	}

	public void resumeVideo() {
		controller.resumeVideo();
	}

	public void destroyVideo() {
		controller.stopVideo();
		controller.destory();
	}

	private void setState(final String text) {
		post(new Runnable() {
			public void run() {
				stateView.setText(text);
			}
		});
	}

	@Override
	public void onEvent(int event, Object... args) {
		if (event == 90) {
			if (args.length > 0 && Integer.valueOf(0).equals(args[0])) {
				if (args.length > 2 && args[2] != null) {
					title = args[2].toString();
				}
				setState("正在缓冲 " + title);
				controller.playVideoByDefinition(null);
			}
		} else if (event == 97) {
			setState("播放出错(" + (args.length > 0 ? args[0] : "") + ")" + (args.length > 1 ? args[1] : ""));
		} else if (event == 910) {
			setState("正在缓冲 " + title);
		} else if (event == 110 || event == 911 || event == 93) {
			setState("正在播放 " + title);
		} else if (event == 92) {
			setState("已暂停 " + title);
		} else if (event == 96) {
			setState("播放完成 " + title);
		} else if (event == 913) {
			setState("没有可播放的地址");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == playButton) {
			if (controller.isPlaying()) {
				pauseVideo();
				playButton.setText("播放");
			} else {
				resumeVideo();
				playButton.setText("暂停");
			}
		} else if (v == screenButton) {
			fullScreen = !fullScreen;
			screenButton.setText(fullScreen ? "半屏" : "全屏");
			if (getContext() instanceof Activity) {
				((Activity) getContext()).setRequestedOrientation(fullScreen
						? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			if (onClickCallback != null) {
				onClickCallback.onClick(fullScreen ? 0 : 1);
			}
		}
	}
}
