package com.android.levolley;

/**
 * No connection could be made to the server (NoConnectionError).
 */
public class NoConnectionError extends VolleyError {
	/**
	 * Wraps the IOException that the retries could not overcome.
	 */
	public NoConnectionError(Throwable cause) {
		super(cause);
	}
}
