// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.AdViewListener): banner callbacks.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
	void onAdClick(JSONObject data);

	void onAdFailed(String reason);

	void onAdReady(AdView adView);

	void onAdShow(JSONObject data);

	void onAdSwitch();
}
