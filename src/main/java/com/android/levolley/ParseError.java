package com.android.levolley;

/**
 * The response could not be parsed (ParseError).
 */
public class ParseError extends VolleyError {
	public ParseError(NetworkResponse response) {
		super(response);
	}

	public ParseError(Throwable cause) {
		super(cause);
	}
}
