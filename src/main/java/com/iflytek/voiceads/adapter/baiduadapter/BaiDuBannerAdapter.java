package com.iflytek.voiceads.adapter.baiduadapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdService;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

/**
 * Receives Baidu banner callbacks itself; only click and failure are passed on.
 */
public class BaiDuBannerAdapter implements AdViewListener {

	public Activity mactivity;
	public RelativeLayout bannerContainer;
	public String appid;
	public String adid;
	private BaiDuBannerAdapter$BaiDuBANNERLinstener listener;

	public BaiDuBannerAdapter(BaiDuBannerAdapter$BaiDuBANNERLinstener listener) {

		this.listener = listener;
	}

	@Override
	public void onAdClick(JSONObject data) {

		listener.click();
	}

	@Override
	public void onAdFailed(String reason) {

		// The failure reason is dropped; the listener learns only that an error happened.
		listener.error();

	}

	/**
	 * Ready, show and switch are not forwarded, so readyToShow and show never fire for Baidu
	 * banners.
	 */
	@Override
	public void onAdReady(AdView adView) {

	}

	@Override
	public void onAdShow(JSONObject data) {

	}

	@Override
	public void onAdSwitch() {

	}

	/**
	 * The appid and adid fields are not used here; the place id passed is the fixed string
	 * literal.
	 */
	public void showBannerAD() {

		new AdService(mactivity, bannerContainer,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT), this, AdSize.Banner,
				"YOUR_BAIDU_AD_PLACE_ID");
	}

}
