// Stand-in for Google Mobile Ads (com.google.android.gms.ads.InterstitialAd): loadAd answers on the
// main looper to the listener set by then, with onAdLoaded or onAdFailedToLoad without an ad unit id.
// A loaded ad opens at once as a plain dialog (onAdOpened, onAdImpression); a tap on its panel is
// onAdClicked, closing it onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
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
				if (TextUtils.isEmpty(adUnitId)) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				} else {
					listener.onAdLoaded();
					// Shown at once here; Google Mobile Ads shows an interstitial only on show().
					present();
				}
			}
		});
	}

	private void present() {
		Dialog dialog = new Dialog(context);
		View panel = new View(context);
		panel.setBackgroundColor(Color.rgb(244, 67, 54));
		panel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClicked();
			}
		});
		dialog.setContentView(panel, new ViewGroup.LayoutParams(600, 400));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onAdClosed();
			}
		});
		dialog.show();
		listener.onAdOpened();
		listener.onAdImpression();
	}
}
