package com.iflytek.voiceads.request;

/**
 * Answer of an AdRequester, delivered on the main thread.
 */
public interface RequestListener {
	/**
	 * data is the whole body of an HTTP 200 answer and is never null.
	 */
	void onSuccess(byte[] data);

	/**
	 * @param errorCode the HTTP status, or -1 when the connection failed
	 */
	void onError(int errorCode);
}
