/*
 * Creates and loads one Baidu InterstitialAd for the given activity, with adid as its place id and
 * appid as the app id. Its events are wired through BaiduInterstitialAdListener to the caller's
 * listener.
 */
package com.iflytek.voiceads.adapter.baiduadapter;

import android.app.Activity;

import com.baidu.mobads.InterstitialAd;

public class BaiduInterstitialAdapter {
	private BaiDuIntersitiaLinstener listener;
	public Activity mactivity;
	public String appid;
	public String adid;
	private InterstitialAd interstitialAd;

	public BaiduInterstitialAdapter(BaiDuIntersitiaLinstener listener) {

		this.listener = listener;
	}

	BaiDuIntersitiaLinstener getListener() {
		return listener;
	}

	/**
	 * Does nothing before showBaiduInterstitial, because interstitialAd is still null then.
	 */
	public void destory() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
	}

	public void showBaiduInterstitial() {

		 interstitialAd = new InterstitialAd(mactivity,
		 adid);
		 // The app id is set through a static call on InterstitialAd, not on this instance.
		 InterstitialAd.setAppSid(mactivity,appid);
		 // The listener is attached before loadAd so that load results reach it.
		 interstitialAd.setListener(new BaiduInterstitialAdListener(this));
		 interstitialAd.loadAd();
	}

	public interface BaiDuIntersitiaLinstener {
		void show();

		void readyToShow();

		void error();

		void click();

		void close();
	}
}
