/*
 * Creates one GDT InterstitialAd from the activity, appid and adid. It attaches a listener that
 * forwards to the caller's listener and starts loading.
 */
package com.iflytek.voiceads.adapter.gdtadapter;

import android.app.Activity;

import com.qq.e.ads.InterstitialAd;

public class GdtInterstitialAdapter {

	private GDTIntersitiaLinstener listener;
	public Activity mactivity;
	public String appid;
	public String adid;
	private InterstitialAd interstitialAd;

	public GdtInterstitialAdapter(GDTIntersitiaLinstener listener) {

		this.listener = listener;
	}

	GDTIntersitiaLinstener getListener() {
		return listener;
	}

	/**
	 * Before showGdtIntersitiaAd this does nothing, since interstitialAd is null. Afterwards it
	 * closes the popup window rather than destroying the ad.
	 */
	public void destory() {
		if (interstitialAd != null) {
			interstitialAd.closePopupWindow();
		}
	}

	public void showGdtIntersitiaAd() {

		interstitialAd = new InterstitialAd(mactivity, appid, adid);
		// The listener is attached before loadAd so that the receive or fail result is delivered.
		interstitialAd.setAdListener(new GdtInterstitialAdListener(this));
		interstitialAd.loadAd();
	}

	public interface GDTIntersitiaLinstener {

		public void show();

		public void readyToShow();

		public void error();

		public void click();

		public void close();
	}
}
