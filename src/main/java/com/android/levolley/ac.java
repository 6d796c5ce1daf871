package com.android.levolley;

/**
 * Base of all request errors (VolleyError). Unchecked, so the network can be called directly.
 */
public class ac extends RuntimeException {
	public final m networkResponse;

	public ac() {
		networkResponse = null;
	}

	public ac(m response) {
		networkResponse = response;
	}

	public ac(String message) {
		super(message);
		networkResponse = null;
	}

	public ac(String message, Throwable cause) {
		super(message, cause);
		networkResponse = null;
	}

	public ac(Throwable cause) {
		super(cause);
		networkResponse = null;
	}
}
