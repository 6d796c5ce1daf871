package com.iflytek.voiceads.adapter.baiduadapter;

/**
 * Callbacks that the Baidu interstitial adapter reports to its owner.
 */
public interface BaiduInterstitialAdapter$BaiDuIntersitiaLinstener {
	void show();

	void readyToShow();

	void error();

	void click();

	void close();
}
