package com.android.levolley;

/**
 * Performs a request and returns its raw response (Network).
 */
public interface Network {
	/**
	 * Called on a network worker thread. It may block.
	 */
	NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
