// Stand-in for the Tencent GDT SDK (com.qq.e.ads.InterstitialAd): loadAd answers on the main looper
// with onAdReceive, or onAdFailed(501) without app id or position id.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
	private final String appId;
	private final String posId;
	private InterstitialAdListener listener;

	public InterstitialAd(Activity activity, String appId, String posId) {
		this.appId = appId;
		this.posId = posId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
					listener.onAdFailed(AdView.ERROR_INVALID_ID);
				} else {
					listener.onAdReceive();
				}
			}
		});
	}

	public void closePopupWindow() {
		// this stand-in never opens the popup, so there is nothing to close
	}
}
