package com.iflytek.voiceads.adapter;

/**
 * Events of a banner or interstitial, whatever ad network served it. close comes only from
 * interstitials.
 */
public interface AdapterListener {
	void click();

	void error();

	void readyToShow();

	void show();

	void close();
}
