package com.iflytek.voiceads.adapter.googleadapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Keeps the adapter and the banner view it was created for; overrides no AdListener callbacks.
 */
class BannerAdListener extends AdListener {
	  final GoogleBannerAdapter adapter;
	  final com.google.android.gms.ads.AdView adView;

	  BannerAdListener(GoogleBannerAdapter approxBannerAdapter, AdView publisherAdView) {
	    adapter = approxBannerAdapter;
	    adView = publisherAdView;
	  }

	 
	  }
