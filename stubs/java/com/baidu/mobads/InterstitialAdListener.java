// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.InterstitialAdListener).
package com.baidu.mobads;

public interface InterstitialAdListener {
	void onAdClick(InterstitialAd ad);

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdPresent();

	void onAdReady(InterstitialAd ad);

	void onAdShow(InterstitialAd ad);
}
