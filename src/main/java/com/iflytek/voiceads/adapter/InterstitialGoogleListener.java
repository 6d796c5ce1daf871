/*
 * Bridges the Google interstitial callback interface to InterstitialAdapter. It forwards click,
 * close, error, ready and show to that adapter's AdapterListener at the moment each event fires.
 */
package com.iflytek.voiceads.adapter;

import com.iflytek.voiceads.adapter.googleadapter.GoogleInterstitialAdapter.GoogleIntersitiaLinstener;

class InterstitialGoogleListener implements GoogleIntersitiaLinstener {

	/**
	 * The AdapterListener is read per event through this reference, not stored here.
	 */
	final InterstitialAdapter interstitialAdapter;

	InterstitialGoogleListener(InterstitialAdapter interstitialAdapter) {
		this.interstitialAdapter = interstitialAdapter;
	}

	@Override
	public void click() {
		interstitialAdapter.listener.click();
	}

	@Override
	public void close() {
		interstitialAdapter.listener.close();
	}

	@Override
	public void error() {
		interstitialAdapter.listener.error();
	}

	@Override
	public void readyToShow() {
		interstitialAdapter.listener.readyToShow();
	}

	@Override
	public void show() {
		interstitialAdapter.listener.show();
	}
}
