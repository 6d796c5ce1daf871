// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a plain banner view; loadAd
// answers on the main looper (invalid request without an ad unit id) and a click is reported.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdSize adSize;
	private String adUnitId;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		adSize = size;
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				// Unlike here, Google Mobile Ads throws IllegalStateException from loadAd in this
				// case.
				if (adSize == null || TextUtils.isEmpty(adUnitId)) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
					return;
				}
				setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onAdClicked();
					}
				});
				listener.onAdLoaded();
				listener.onAdImpression();
			}
		});
	}
}
