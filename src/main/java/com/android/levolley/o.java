package com.android.levolley;

/**
 * No connection could be made to the server (NoConnectionError).
 */
public class o extends ac {
	public o(Throwable cause) {
		super(cause);
	}
}
