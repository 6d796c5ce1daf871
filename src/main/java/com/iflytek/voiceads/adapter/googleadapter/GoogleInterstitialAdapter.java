/*
 * Loads a Google interstitial for adid. Each showGoogleInterstitial call creates a fresh
 * InterstitialAd on mactivity, requests an ad, and attaches an InterstitialAdListener2 that relays
 * its events to the constructor's listener.
 */
package com.iflytek.voiceads.adapter.googleadapter;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one Google interstitial per call; mactivity and adid must be set first.
 */
public class GoogleInterstitialAdapter {
	public Activity mactivity;
	public String appid;
	public String adid;
	private InterstitialAd interstitialAd;
	private GoogleInterstitialAdapter.GoogleIntersitiaLinstener listener = null;

	public interface GoogleIntersitiaLinstener {

		public void error();

		public void show();

		public void close();

		public void click();

		public void readyToShow();

	}

	public GoogleInterstitialAdapter(
			final GoogleIntersitiaLinstener Intersitialistener) {
		this.listener = Intersitialistener;
	}

	/**
	 * Package-private so InterstitialAdListener2 can reach the callbacks.
	 */
	GoogleIntersitiaLinstener getListener() {
		return listener;
	}

	/**
	 * Each call overwrites interstitialAd, dropping the reference to any earlier ad.
	 */
	public void showGoogleInterstitial() {
		interstitialAd = new InterstitialAd(mactivity);
		interstitialAd.setAdUnitId(adid);

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialAdListener2(this)); 
	}
	public void destory(){
		if (interstitialAd !=null) {
		}
	}

}
