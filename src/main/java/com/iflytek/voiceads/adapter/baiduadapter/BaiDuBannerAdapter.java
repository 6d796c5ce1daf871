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
 * Receives Baidu banner callbacks itself and passes click, failure, ready and show on.
 */
public class BaiDuBannerAdapter implements AdViewListener {

	public Activity mactivity;
	public RelativeLayout bannerContainer;
	public String appid;
	public String adid;
	private BaiDuBANNERLinstener listener;

	public BaiDuBannerAdapter(BaiDuBANNERLinstener listener) {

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
	 * Switch is not forwarded.
	 */
	@Override
	public void onAdReady(AdView adView) {

		listener.readyToShow();
	}

	@Override
	public void onAdShow(JSONObject data) {

		listener.show();
	}

	@Override
	public void onAdSwitch() {

	}

	/**
	 * The adid field is the Baidu place id; appid is not used by the banner.
	 */
	public void showBannerAD() {

		new AdService(mactivity, bannerContainer,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT), this, AdSize.Banner,
				adid);
	}

	/**
	 * Callbacks that the Baidu banner adapter reports to its owner.
	 */
	public interface BaiDuBANNERLinstener {
		void show();

		void readyToShow();

		void error();

		void click();
	}
}
