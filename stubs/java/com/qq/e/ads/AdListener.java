// Stand-in for the Tencent GDT SDK (com.qq.e.ads.AdListener): banner callbacks, spelled as the SDK does.
package com.qq.e.ads;

public interface AdListener {
	void onAdClicked();

	void onAdClosed();

	void onAdExposure();

	void onAdFailed(int errorCode);

	void onAdLeftApplication();

	void onAdOpenOverlay();

	void onAdReceiv();
}
