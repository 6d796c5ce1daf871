package com.iflytek.voiceads.adapter.gdtadapter;

/**
 * Callbacks that the GDT banner adapter reports to its owner.
 */
public interface GdtBannerAdapter$GDTBANNERLinstener {

	void show();

	void readyToShow();

	void error();

	void click();

}
