/*
 * Chooses and drives one interstitial network adapter from the target_id in a JSON config. After
 * construction, the caller sets mactivity and calls showInterstitial. showInterstitial builds the
 * matching adapter, keeps it in a field, copies the activity and ids into it and starts loading.
 * destory later reaches that same adapter through target_id. Callbacks, including close, return
 * through per-network listener classes to this object's AdapterListener.
 */
package com.iflytek.voiceads.adapter;

import android.app.Activity;

import com.iflytek.voiceads.adapter.baiduadapter.BaiduInterstitialAdapter;
import com.iflytek.voiceads.adapter.gdtadapter.GdtInterstitialAdapter;
import com.iflytek.voiceads.adapter.googleadapter.GoogleInterstitialAdapter;

import org.json.JSONObject;

public class InterstitialAdapter {
	AdapterListener listener;
	private String targetId;
	private String targetAppId;
	private String targetAdId;
	/**
	 * These three fields are assigned only by their show methods, and a second show call replaces
	 * the earlier adapter.
	 */
	private GdtInterstitialAdapter gdtInterstitialAdapter;
	private BaiduInterstitialAdapter baiduInterstitialAdapter;
	public Activity mactivity;
	private GoogleInterstitialAdapter googleInterstitialAdapter;

	public InterstitialAdapter(AdapterListener listener, JSONObject jo) {
		this.listener = listener;
		targetId = jo.optString("target_id");
		targetAppId = jo.optString("target_appid");
		targetAdId = jo.optString("target_adid");
	}

	/**
	 * Call only after showInterstitial, since the adapter fields are set only there. The match
	 * compares text, not numbers: a target_id of "012" parses to 12 and shows through the GDT
	 * path, yet matches no branch here.
	 */
	public void destory() {
		if (targetId.equalsIgnoreCase("12")) {
			gdtInterstitialAdapter.destory();
		} else if (targetId.equalsIgnoreCase("35")) {
			baiduInterstitialAdapter.destory();
		} else if (targetId.equalsIgnoreCase("34")) {
			googleInterstitialAdapter.destory();
		}
	}

	private void showBaiduInterstitialAd() {

		baiduInterstitialAdapter = new BaiduInterstitialAdapter(
				new InterstitialBaiDuListener(this));
		baiduInterstitialAdapter.mactivity = mactivity;
		baiduInterstitialAdapter.appid = targetAppId;
		baiduInterstitialAdapter.adid = targetAdId;
		baiduInterstitialAdapter.showBaiduInterstitial();
	}

	private void showGdtInterstitialAd() {

		gdtInterstitialAdapter = new GdtInterstitialAdapter(
				new InterstitialGdtListener(this));
		gdtInterstitialAdapter.mactivity = mactivity;
		gdtInterstitialAdapter.appid = targetAppId;
		gdtInterstitialAdapter.adid = targetAdId;
		gdtInterstitialAdapter.showGdtIntersitiaAd();
	}

	private void showGoogleInterstitialAd() {
		
		googleInterstitialAdapter = new GoogleInterstitialAdapter(
				new InterstitialGoogleListener(this));
		googleInterstitialAdapter.mactivity = mactivity;
		googleInterstitialAdapter.appid = targetAppId;
		googleInterstitialAdapter.adid = targetAdId;
		googleInterstitialAdapter.showGoogleInterstitial();
	}

	public void showInterstitial() {
		// A non-numeric target_id throws NumberFormatException here, and an unlisted number loads
		// nothing.
		int channelId = Integer.parseInt(targetId);
		switch (channelId) {
		case 12:
			showGdtInterstitialAd();
			break;
		case 34:
			showGoogleInterstitialAd();
			break;
		case 35:
			showBaiduInterstitialAd();
			break;
		default:
			break;
		}
	}

}
