package com.android.levolley;

/**
 * Parsed result of a request (Response): either a result with its cache entry, or an error.
 */
public class Response<T> {
	public final T result;
	public final Cache.Entry cacheEntry;
	public final VolleyError error;
	/**
	 * True when a later response for the same request will follow. Delivery then leaves the
	 * request open.
	 */
	public boolean intermediate = false;

	/**
	 * A success may carry a null cacheEntry. The network worker then skips the cache write.
	 */
	private Response(T result, Cache.Entry cacheEntry) {
		this.result = result;
		this.cacheEntry = cacheEntry;
		this.error = null;
	}

	private Response(VolleyError error) {
		this.result = null;
		this.cacheEntry = null;
		this.error = error;
	}

	public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
		return new Response<T>(result, cacheEntry);
	}

	public static <T> Response<T> error(VolleyError error) {
		return new Response<T>(error);
	}

	public boolean isSuccess() {
		return error == null;
	}
}
