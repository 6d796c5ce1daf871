/*
 * Tracks one request's current timeout and retry count across attempts. retry is called after each
 * failed attempt and throws the given error once the count passes maxRetries.
 */
package com.android.levolley;

/**
 * Default retry policy: each retry multiplies the timeout by (1 + backoff), up to maxRetries
 * retries.
 */
public class DefaultRetryPolicy implements RetryPolicy {
	private int currentTimeoutMs;
	private int currentRetryCount;
	private final int maxRetries;
	private final float backoffMultiplier;

	public DefaultRetryPolicy() {
		this(2500, 1, 1f);
	}

	public DefaultRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
		this.currentTimeoutMs = initialTimeoutMs;
		this.maxRetries = maxRetries;
		this.backoffMultiplier = backoffMultiplier;
	}

	@Override
	public int getCurrentTimeout() {
		return currentTimeoutMs;
	}

	@Override
	public int getCurrentRetryCount() {
		return currentRetryCount;
	}

	@Override
	public void retry(Request<?> request, VolleyError error) throws VolleyError {
		currentRetryCount++;
		// With the defaults (2500 ms, 1 retry, multiplier 1), the first retry raises the timeout
		// to 5000 ms. The second call makes the count 2 and throws.
		currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
		if (currentRetryCount > maxRetries) {
			throw error;
		}
	}
}
