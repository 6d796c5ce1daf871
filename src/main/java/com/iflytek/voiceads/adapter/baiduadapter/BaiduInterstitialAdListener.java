/*
 * Receives Baidu InterstitialAdListener events and translates them into the adapter's own listener
 * calls. Dismissal becomes close, presentation becomes show, readiness becomes readyToShow, and
 * failure becomes error with its reason dropped.
 */
package com.iflytek.voiceads.adapter.baiduadapter;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

class BaiduInterstitialAdListener implements InterstitialAdListener {

	final BaiduInterstitialAdapter interstitialAdapter;

	BaiduInterstitialAdListener(BaiduInterstitialAdapter interstitialAdapter) {
		this.interstitialAdapter = interstitialAdapter;
	}

	@Override
	public void onAdClick(InterstitialAd ad) {
		// The target listener is fetched from the adapter on every event.
		interstitialAdapter.getListener().click();
	}

	@Override
	public void onAdDismissed() {
		interstitialAdapter.getListener().close();
	}

	@Override
	public void onAdFailed(String reason) {
		interstitialAdapter.getListener().error();
	}

	@Override
	public void onAdPresent() {
		interstitialAdapter.getListener().show();
	}

	@Override
	public void onAdReady(InterstitialAd ad) {
		interstitialAdapter.getListener().readyToShow();
	}

	/**
	 * Left empty, because the show event is already sent from onAdPresent.
	 */
	@Override
	public void onAdShow(InterstitialAd ad) {

	}

}
