package com.android.levolley;

/**
 * Receives a request's parsed result (Response.Listener).
 */
public interface Listener<T> {
	/**
	 * Called on the main thread.
	 */
	void onResponse(T response);
}
