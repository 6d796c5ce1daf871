package com.android.levolley;

/**
 * Parsed result of a request (Response): either a result with its cache entry, or an error.
 */
public class v<T> {
	public final T result;
	public final b.a cacheEntry;
	public final ac error;
	public boolean intermediate = false;

	private v(T result, b.a cacheEntry) {
		this.result = result;
		this.cacheEntry = cacheEntry;
		this.error = null;
	}

	private v(ac error) {
		this.result = null;
		this.cacheEntry = null;
		this.error = error;
	}

	public static <T> v<T> a(T result, b.a cacheEntry) {
		return new v<T>(result, cacheEntry);
	}

	public static <T> v<T> a(ac error) {
		return new v<T>(error);
	}

	public boolean isSuccess() {
		return error == null;
	}
}
