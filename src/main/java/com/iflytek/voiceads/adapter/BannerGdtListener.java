/*
 * Bridges the GDT banner callback interface back to BannerAdapter, passing each of its four events
 * unchanged to that adapter's AdapterListener.
 */
package com.iflytek.voiceads.adapter;

import com.iflytek.voiceads.adapter.gdtadapter.GdtBannerAdapter.GDTBANNERLinstener;

class BannerGdtListener implements GDTBANNERLinstener {

	/**
	 * The AdapterListener is looked up at each callback, not captured at construction.
	 */
	final BannerAdapter bannerAdapter;

	BannerGdtListener(BannerAdapter bannerAdapter) {
		this.bannerAdapter = bannerAdapter;
	}

	@Override
	public void click() {
		bannerAdapter.listener.click();
	}

	@Override
	public void error() {
		bannerAdapter.listener.error();
	}

	@Override
	public void readyToShow() {
		bannerAdapter.listener.readyToShow();
	}

	@Override
	public void show() {
		bannerAdapter.listener.show();
	}
}
