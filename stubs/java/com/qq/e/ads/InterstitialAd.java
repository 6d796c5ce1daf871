// Stand-in for the Tencent GDT SDK (com.qq.e.ads.InterstitialAd): loadAd answers on the main looper
// with onAdReceive, or onAdFailed(501) without app id or position id. A received ad opens at once as
// a plain popup dialog (onAdOpened, onAdExposure); a tap on its panel is onAdClicked, closing it
// (or closePopupWindow) onAdClosed.
package com.qq.e.ads;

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
	private final Activity activity;
	private final String appId;
	private final String posId;
	private InterstitialAdListener listener;
	private Dialog popup;

	public InterstitialAd(Activity activity, String appId, String posId) {
		this.activity = activity;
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
					present();
				}
			}
		});
	}

	private void present() {
		popup = new Dialog(activity);
		View panel = new View(activity);
		panel.setBackgroundColor(Color.rgb(76, 175, 80));
		panel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClicked();
			}
		});
		popup.setContentView(panel, new ViewGroup.LayoutParams(600, 400));
		popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onAdClosed();
			}
		});
		popup.show();
		listener.onAdOpened();
		listener.onAdExposure();
	}

	public void closePopupWindow() {
		if (popup != null) {
			popup.dismiss();
		}
	}
}
