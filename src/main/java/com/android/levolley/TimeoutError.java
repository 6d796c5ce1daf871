package com.android.levolley;

/**
 * The connection or the socket timed out (TimeoutError).
 */
public class TimeoutError extends VolleyError {
	public TimeoutError() {
	}

	public TimeoutError(Throwable cause) {
		super(cause);
	}
}
