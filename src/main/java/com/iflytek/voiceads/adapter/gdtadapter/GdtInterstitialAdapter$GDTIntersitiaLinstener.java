package com.iflytek.voiceads.adapter.gdtadapter;

/**
 * Callbacks that the GDT interstitial adapter reports to its owner.
 */
public interface GdtInterstitialAdapter$GDTIntersitiaLinstener {

	public void show();

	public void readyToShow();

	public void error();

	public void click();

	public void close();
}
