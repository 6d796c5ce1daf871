package com.android.levolley;

/**
 * Performs a request and returns its raw response (Network).
 */
public interface j {
	m a(q<?> request) throws ac;
}
