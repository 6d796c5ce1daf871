// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.InterstitialAd): loadAd answers on the main
// looper with onAdReady, or onAdFailed when the app sid or place id is missing or it was destroyed.
// A loaded ad presents itself at once (onAdPresent, onAdShow): a plain dialog whose panel reports a
// tap as onAdClick and whose closing as onAdDismissed.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class InterstitialAd {
	private static String appSid;
	private final Activity activity;
	private final String placeId;
	private InterstitialAdListener listener;
	private boolean destroyed;

	public InterstitialAd(Activity activity, String placeId) {
		this.activity = activity;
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
					// Shown as soon as it loads; the Baidu SDK waits for the app to call showAd.
					present();
				}
			}
		});
	}

	private void present() {
		Dialog dialog = new Dialog(activity);
		View panel = new View(activity);
		panel.setBackgroundColor(Color.rgb(33, 150, 243));
		panel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClick(InterstitialAd.this);
			}
		});
		dialog.setContentView(panel, new ViewGroup.LayoutParams(600, 400));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onAdDismissed();
			}
		});
		dialog.show();
		listener.onAdPresent();
		listener.onAdShow(this);
	}

	public void destroy() {
		destroyed = true;
	}
}
