/*
 * Embeds the player view filling the layout, wires the screen-mode callback and two log buttons to
 * listeners holding this activity, then starts playback. The activity lifecycle drives the player:
 * it pauses in onPause, resumes in onResume and is released in onDestroy.
 */
package com.ixnolia.yxt.parents.activity.levideo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixnolia.yxt.parents.R;
import com.lecloud.skin.vod.VODPlayCenter;

/**
 * Plays one on-demand video (extras "uu" and "vu") in the LeCloud player, with buttons that show
 * and upload the player log.
 */
public class VODActivity extends Activity {
	VODPlayCenter playCenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levideo_vod);
		String uu = getIntent().getStringExtra("uu");
		String vu = getIntent().getStringExtra("vu");
		playCenter = new VODPlayCenter(this, true);
		((RelativeLayout) findViewById(R.id.layout_player)).addView(playCenter.getPlayerView(),
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		playCenter.setOnClickCallback(new ScreenModeCallback(this));
		findViewById(R.id.bt_showlog).setOnClickListener(new LogInfoClickListener(this));
		findViewById(R.id.bt_fetchlog).setOnClickListener(new FetchLogClickListener(this));
		// Playback starts last, after the view is attached and callbacks are set; the three
		// trailing arguments are passed empty.
		playCenter.playVideo(uu, vu, "", "", "");
	}

	@Override
	protected void onPause() {
		super.onPause();
		playCenter.pauseVideo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		playCenter.resumeVideo();
	}

	@Override
	protected void onDestroy() {
		// The player is released before super.onDestroy(), while the activity and its views still
		// exist.
		playCenter.destroyVideo();
		super.onDestroy();
	}
}
