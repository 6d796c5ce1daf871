package com.ixnolia.yxt.parents.ceping;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class VoiceClickListener implements View.OnClickListener {
	final MyBaseAdapter adapter;
	private final int position;

	VoiceClickListener(MyBaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * MediaPlayer.create returns a prepared player or null on failure; a null makes start() throw,
	 * and the catch swallows it. The player is never released.
	 */
	public void onClick(View v) {
		Log.e("TAG", adapter.notices.get(position).getvoices());
		try {
			Uri uri = Uri.parse(adapter.notices.get(position).getvoices());
			MediaPlayer mp = new MediaPlayer();
			mp = mp.create(adapter.activity, uri);
			mp.start();
		} catch (Exception e) {
		}
	}
}
