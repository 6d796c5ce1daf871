package com.android.levolley;

/**
 * Retry policy of a request. retry either prepares the next attempt or throws the error when no
 * attempt is left.
 */
public interface RetryPolicy {
	int getCurrentTimeout();

	int getCurrentRetryCount();

	/**
	 * Throwing ends the attempts. Returning makes the caller retry.
	 */
	void retry(Request<?> request, VolleyError error) throws VolleyError;
}
