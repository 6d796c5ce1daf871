// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.InterstitialAd): loadAd answers on the main
// looper with onAdReady, or onAdFailed when the app sid or place id is missing or it was destroyed.
package com.baidu.mobads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
	private static String appSid;
	private final String placeId;
	private InterstitialAdListener listener;
	private boolean destroyed;

	public InterstitialAd(Activity activity, String placeId) {
		this.placeId = placeId;
	}

	public static void setAppSid(Activity activity, String sid) {
		appSid = sid;
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null || destroyed) {
					return;
				}
				if (TextUtils.isEmpty(appSid) || TextUtils.isEmpty(placeId)) {
					listener.onAdFailed("invalid app sid or place id");
				} else {
					listener.onAdReady(InterstitialAd.this);
				}
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}
}
