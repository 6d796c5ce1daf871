/*
 * Maps GDT interstitial events onto GDTIntersitiaLinstener: receipt becomes readyToShow, exposure
 * becomes show, and closing becomes close. Opening and leaving the application are ignored.
 */
package com.iflytek.voiceads.adapter.gdtadapter;

import com.qq.e.ads.InterstitialAdListener;

class GdtInterstitialAdListener implements InterstitialAdListener {

	final GdtInterstitialAdapter interstitialAdapter;

	GdtInterstitialAdListener(GdtInterstitialAdapter gdtInterstitialAdapter) {
		interstitialAdapter = gdtInterstitialAdapter;
	}

	@Override
	public void onAdClicked() {
		interstitialAdapter.getListener().click();
	}

	@Override
	public void onAdClosed() {
		interstitialAdapter.getListener().close();
	}

	@Override
	public void onAdExposure() {
		interstitialAdapter.getListener().show();
	}

	@Override
	public void onAdFailed(int errorCode) {
		// The errorCode is not forwarded, so all failures reach the listener as one error call.
		interstitialAdapter.getListener().error();
	}

	@Override
	public void onAdLeftApplication() {

	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdReceive() {
		interstitialAdapter.getListener().readyToShow();
	}
}
