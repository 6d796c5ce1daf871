package com.android.levolley;

/**
 * Receives a request's error (Response.ErrorListener).
 */
public interface w {
	void a(ac error);
}
