package com.iflytek.voiceads.listener;

import org.json.JSONObject;

/**
 * Result of an ad data request.
 */
public interface AdEventListener {
	/**
	 * @param ad the ad as the server sent it
	 */
	void onAdLoaded(JSONObject ad);

	/**
	 * @param errorCode the HTTP status, or -1 when there was no valid answer
	 */
	void onAdFailed(int errorCode);
}
