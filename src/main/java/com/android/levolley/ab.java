package com.android.levolley;

/**
 * The connection or the socket timed out (TimeoutError).
 */
public class ab extends ac {
	public ab() {
	}

	public ab(Throwable cause) {
		super(cause);
	}
}
