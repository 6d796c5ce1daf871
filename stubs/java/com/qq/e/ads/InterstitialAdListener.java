// Stand-in for the Tencent GDT SDK (com.qq.e.ads.InterstitialAdListener).
package com.qq.e.ads;

public interface InterstitialAdListener {
	void onAdClicked();

	void onAdClosed();

	void onAdExposure();

	void onAdFailed(int errorCode);

	void onAdLeftApplication();

	void onAdOpened();

	void onAdReceive();
}
