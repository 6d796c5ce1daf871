package com.android.levolley;

/**
 * Receives a request's parsed result (Response.Listener).
 */
public interface x<T> {
	void a(T response);
}
