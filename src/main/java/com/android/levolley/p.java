package com.android.levolley;

/**
 * The response could not be parsed (ParseError).
 */
public class p extends ac {
	public p(m response) {
		super(response);
	}

	public p(Throwable cause) {
		super(cause);
	}
}
