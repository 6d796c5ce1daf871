/*
 * Relays Google interstitial events one-for-one to the adapter's listener: loaded to readyToShow,
 * clicked to click, closed to close, and failed-to-load to error.
 */
package com.iflytek.voiceads.adapter.googleadapter;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps its adapter; maps Google interstitial events onto the adapter's listener. Opened becomes
 * show.
 */
class InterstitialAdListener2 extends AdListener {
	  final GoogleInterstitialAdapter adapter;

	  InterstitialAdListener2(GoogleInterstitialAdapter approxBannerAdapter) {
	    adapter = approxBannerAdapter;
	  }

	  @Override
	  public void onAdLoaded() {
	    adapter.getListener().readyToShow();
	  }

	  @Override
	  public void onAdOpened() {
	    adapter.getListener().show();
	  }

	  @Override
	  public void onAdClicked() {
	    adapter.getListener().click();
	  }

	  @Override
	  public void onAdClosed() {
	    adapter.getListener().close();
	  }

	  @Override
	  public void onAdFailedToLoad(int errorCode) {
	    // The errorCode is dropped, so listeners cannot tell failure causes apart.
	    adapter.getListener().error();
	  }
	  }
