package com.iflytek.voiceads.adapter.googleadapter;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps its adapter; overrides no AdListener callbacks.
 */
class InterstitialAdListener2 extends AdListener {
	  final GoogleInterstitialAdapter adapter;

	  InterstitialAdListener2(GoogleInterstitialAdapter approxBannerAdapter) {
	    adapter = approxBannerAdapter;
	  }

	 
	  }
