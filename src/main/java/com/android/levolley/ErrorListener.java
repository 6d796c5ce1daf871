package com.android.levolley;

/**
 * Receives a request's error (Response.ErrorListener).
 */
public interface ErrorListener {
	/**
	 * Called on the main thread.
	 */
	void onErrorResponse(VolleyError error);
}
