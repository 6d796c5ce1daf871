package com.iflytek.voiceads.adapter.baiduadapter;

/**
 * Callbacks that the Baidu banner adapter reports to its owner.
 */
public interface BaiDuBannerAdapter$BaiDuBANNERLinstener {
	void show();

	void readyToShow();

	void error();

	void click();
}
