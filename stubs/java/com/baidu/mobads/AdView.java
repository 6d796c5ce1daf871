// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.AdView): a plain banner view that "loads"
// on the main looper (fails without a place id) and reports ready, show and click to its listener.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class AdView extends FrameLayout {
	private final String placeId;
	private final AdViewListener listener;

	AdView(Context context, String placeId, AdViewListener listener) {
		super(context);
		this.placeId = placeId;
		this.listener = listener;
	}

	void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(placeId)) {
					listener.onAdFailed("invalid place id");
					return;
				}
				setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onAdClick(new JSONObject());
					}
				});
				listener.onAdReady(AdView.this);
				listener.onAdShow(new JSONObject());
			}
		});
	}
}
