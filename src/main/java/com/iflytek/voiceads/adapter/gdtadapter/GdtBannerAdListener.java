/*
 * Turns GDT banner AdListener events into GDTBANNERLinstener calls: exposure becomes show and
 * receipt becomes readyToShow. Close, leave-application and overlay events are dropped.
 */
package com.iflytek.voiceads.adapter.gdtadapter;

import com.qq.e.ads.AdListener;

class GdtBannerAdListener implements AdListener {

	final GdtBannerAdapter bannerAdapter;

	GdtBannerAdListener(GdtBannerAdapter gdtBannerAdapter) {
		bannerAdapter = gdtBannerAdapter;
	}

	@Override
	public void onAdClicked() {
		bannerAdapter.getListener().click();
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdExposure() {
		bannerAdapter.getListener().show();
	}

	@Override
	public void onAdFailed(int errorCode) {
		// The error code is not passed on, so every failure looks the same to the listener.
		bannerAdapter.getListener().error();
	}

	@Override
	public void onAdLeftApplication() {
		
	}

	@Override
	public void onAdOpenOverlay() {
		
	}

	@Override
	public void onAdReceiv() {
		bannerAdapter.getListener().readyToShow();
	}

}
