package com.android.levolley;

/**
 * Base of all request errors (VolleyError). Unchecked, so the network can be called directly.
 */
public class VolleyError extends RuntimeException {
	/**
	 * Null unless the error was built from a response.
	 */
	public final NetworkResponse networkResponse;

	public VolleyError() {
		networkResponse = null;
	}

	public VolleyError(NetworkResponse response) {
		networkResponse = response;
	}

	public VolleyError(String message) {
		super(message);
		networkResponse = null;
	}

	public VolleyError(String message, Throwable cause) {
		super(message, cause);
		networkResponse = null;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		networkResponse = null;
	}
}
