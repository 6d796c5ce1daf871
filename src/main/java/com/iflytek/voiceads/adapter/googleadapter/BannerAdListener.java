package com.iflytek.voiceads.adapter.googleadapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the adapter and the banner view it was created for; maps Google banner events onto the
 * adapter's listener. Impression becomes show.
 */
class BannerAdListener extends AdListener {
	  final GoogleBannerAdapter adapter;
	  final com.google.android.gms.ads.AdView adView;

	  BannerAdListener(GoogleBannerAdapter approxBannerAdapter, AdView publisherAdView) {
	    adapter = approxBannerAdapter;
	    adView = publisherAdView;
	  }

	  @Override
	  public void onAdLoaded() {
	    adapter.getListener().readyToShow();
	  }

	  @Override
	  public void onAdImpression() {
	    adapter.getListener().show();
	  }

	  @Override
	  public void onAdClicked() {
	    adapter.getListener().click();
	  }

	  @Override
	  public void onAdFailedToLoad(int errorCode) {
	    adapter.getListener().error();
	  }
	  }
