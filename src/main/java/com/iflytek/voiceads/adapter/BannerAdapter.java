/*
 * Routes one banner request to a network-specific banner adapter, chosen by the numeric target_id
 * read from a JSON config. The constructor stores the ids. The caller then sets the public
 * mactivity and bannerContainer fields and calls showBanner. showBanner builds the chosen adapter,
 * copies those values into it and starts it. Each network's callbacks come back through a small
 * listener class that forwards them to this object's AdapterListener.
 */
package com.iflytek.voiceads.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.iflytek.voiceads.adapter.baiduadapter.BaiDuBannerAdapter;
import com.iflytek.voiceads.adapter.gdtadapter.GdtBannerAdapter;
import com.iflytek.voiceads.adapter.googleadapter.GoogleBannerAdapter;

import org.json.JSONObject;

public class BannerAdapter {

	/**
	 * Set this before showBanner, because it is handed to the network adapter only at that moment.
	 */
	public RelativeLayout bannerContainer;
	public Activity mactivity;
	private String targetId;
	private String targetAppId;
	private String targetAdId;
	AdapterListener listener;

	public BannerAdapter(AdapterListener listener, JSONObject jb) {
		this.listener = listener;
		// optString does not throw on a missing key, so a missing target_id only fails later, at
		// the parseInt in showBanner.
		targetId = jb.optString("target_id");
		targetAppId = jb.optString("target_appid");
		targetAdId = jb.optString("target_adid");
	}

	private void showBaiduBanner() {

		BaiDuBannerAdapter b = new BaiDuBannerAdapter(new BannerBaiDuListener(
				this));
		b.mactivity = mactivity;
		b.bannerContainer = bannerContainer;
		b.appid = targetAppId;
		b.adid = targetAdId;
		b.showBannerAD();
	}

	private void showGoogleBanner() {

		GoogleBannerAdapter googleBannerAdapter = new GoogleBannerAdapter(
				new BannerGoogleListener(this));
		googleBannerAdapter.mactivity = mactivity;
		googleBannerAdapter.bannerContainer = bannerContainer;
		googleBannerAdapter.appid = targetAppId;
		googleBannerAdapter.adid = targetAdId;
		googleBannerAdapter.showBannerAD();
	}

	private void showGdtBanner() {

		GdtBannerAdapter gdtBannerAdapter = new GdtBannerAdapter(
				new BannerGdtListener(this));
		gdtBannerAdapter.mactivity = mactivity;
		gdtBannerAdapter.bannerContainer = bannerContainer;
		gdtBannerAdapter.appid = targetAppId;
		gdtBannerAdapter.adid = targetAdId;
		gdtBannerAdapter.showBannerAD();

	}

	public void showBanner() {
		// target_id must be a decimal integer string, or NumberFormatException is thrown here. For
		// example, "34" takes the Google path, while 7 falls to default and shows nothing, with no
		// callback.
		int channelId = Integer.parseInt(targetId);
		switch (channelId) {
		case 12:
			showGdtBanner();
			break;
		case 34:
			showGoogleBanner();
			break;
		case 35:
			showBaiduBanner();
			break;
		default:
			break;
		}
	}

}
