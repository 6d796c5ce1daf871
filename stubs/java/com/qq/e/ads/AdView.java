// Stand-in for the Tencent GDT SDK (com.qq.e.ads.AdView): a plain banner view; fetchAd answers on
// the main looper (error 501 without app id or position id) and a click on the view is reported.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public static final int ERROR_INVALID_ID = 501;
	private final String appId;
	private final String posId;
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String appId, String posId) {
		super(activity);
		this.appId = appId;
		this.posId = posId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request's refresh and close-button settings are ignored here.
	 */
	public void fetchAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
					listener.onAdFailed(ERROR_INVALID_ID);
					return;
				}
				setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onAdClicked();
					}
				});
				listener.onAdReceiv();
				listener.onAdExposure();
			}
		});
	}
}
