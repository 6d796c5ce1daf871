/*
 * Builds a GDT banner AdView from appid and adid, centres it in bannerContainer and fetches an ad,
 * reporting through GdtBannerAdListener. Set the container first: if it is null, the view is
 * created but never attached or fetched, so no callback ever arrives.
 */
package com.iflytek.voiceads.adapter.gdtadapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class GdtBannerAdapter {

	private GDTBANNERLinstener listener;
	public RelativeLayout bannerContainer;
	public Activity mactivity;
	public String appid;
	public String adid;

	public GdtBannerAdapter(GDTBANNERLinstener listener) {
		this.listener = listener;
	}

	GDTBANNERLinstener getListener() {
		return listener;
	}

	public void showBannerAD() {

		final AdView adView = new AdView(mactivity, AdSize.BANNER, appid, adid);
		AdRequest request = new AdRequest();
		request.setRefresh(0);
		request.setShowCloseBtn(false);
		adView.setAdListener(new GdtBannerAdListener(this));
		// Fetching only after the view is attached keeps loading tied to a visible container.
		if (bannerContainer != null) {
			AddSubView(adView);
			adView.fetchAd(request);
		}

	}

	/**
	 * The inner null check lets this method be called on its own, even with no container set.
	 */
	public void AddSubView(ViewGroup view) {

		if (bannerContainer != null) {
			// Clears any earlier banner, so repeated calls leave a single ad view in the
			// container.
			bannerContainer.removeAllViews();
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
					android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			bannerContainer.addView(view, rlp);
		}
	}

	public interface GDTBANNERLinstener {

		void show();

		void readyToShow();

		void error();

		void click();

	}
}
