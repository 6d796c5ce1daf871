package com.ixnolia.yxt.parents.ceping;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class VoiceClickListener implements View.OnClickListener {
	final MyBaseAdapter adapter;
	private final int position;
	private static MediaPlayer current;

	VoiceClickListener(MyBaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * MediaPlayer.create returns a prepared player or null on failure; a null makes start() throw,
	 * and the catch swallows it. The player is released on completion or when another voice is tapped.
	 */
	public void onClick(View v) {
		Log.e("TAG", adapter.notices.get(position).getvoices());
		try {
			Uri uri = Uri.parse(adapter.notices.get(position).getvoices());
			if (current != null) {
				current.release();
				current = null;
			}
			MediaPlayer mp = MediaPlayer.create(adapter.activity, uri);
			current = mp;
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer p) {
					p.release();
					if (current == p) {
						current = null;
					}
				}
			});
			mp.start();
		} catch (Exception e) {
		}
	}
}
