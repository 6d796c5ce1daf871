/*
 * Wraps one Google Mobile Ads banner. showBannerAD builds an AdView at smart-banner size for adid
 * and attaches a BannerAdListener that forwards load, impression, click and failure events to the
 * listener given to the constructor. It then places the view centred in bannerContainer and
 * requests an ad.
 */
package com.iflytek.voiceads.adapter.googleadapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Hosts a single smart-size Google banner inside bannerContainer; mactivity, adid and
 * bannerContainer must be set before showBannerAD.
 */
public class GoogleBannerAdapter{
	public Activity mactivity;
	public String appid;
	public String adid;
	/**
	 * Set only by the constructor; BannerAdListener reads it through getListener for each event.
	 */
	private  GoogleBannerAdapter.GoogleBANNERLinstener listener = null;
	public RelativeLayout bannerContainer;
	public  interface GoogleBANNERLinstener {

		public void error();
		public void show();
		public void click();
		public void readyToShow();

	}
	public GoogleBannerAdapter(
			final GoogleBannerAdapter.GoogleBANNERLinstener listener) {
		this.listener = listener;
	}

	GoogleBANNERLinstener getListener() {
		return listener;
	}
	
	 /**
	  * Clears bannerContainer first, so a repeat call replaces the earlier banner instead of
	  * stacking beside it; when the container is null, nothing is added.
	  */
	 public void AddSubView(ViewGroup subChild) {
	        RelativeLayout banner = bannerContainer;
	        if (banner != null) {
	        	banner.removeAllViews();
	            RelativeLayout.LayoutParams RParams = new RelativeLayout.LayoutParams(
	                    ViewGroup.LayoutParams.WRAP_CONTENT,
	                    ViewGroup.LayoutParams.WRAP_CONTENT);
	            RParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	            banner.addView(subChild, RParams);
	        } 
	    }
	public void showBannerAD(){
		final AdView adView = new AdView(this.mactivity);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(adid);
		AdRequest.Builder reques = new AdRequest.Builder();
		adView.setAdListener(new BannerAdListener(this, adView));
		AddSubView(adView);
		// The listener is attached and the view placed before loadAd, so events from this load
		// reach the callbacks.
		adView.loadAd(reques.build());
	}
}
