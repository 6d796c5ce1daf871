/*
 * Holds one request's method, URL, error listener and priority ordering. It also holds the
 * per-request state the workers share: the cancel flag, the delivered flag, the cache entry used
 * for revalidation, and the retry policy whose timeout the HTTP stack reads. RequestQueue.add sets
 * its queue and sequence, and finish removes it from that queue's tracked set. Subclasses supply
 * parsing, which runs on a worker, and delivery, which runs on the main thread.
 */
package com.android.levolley;

import java.util.Collections;
import java.util.Map;

/**
 * Base of all requests (Request). Subclasses parse the raw response on a worker thread and
 * deliver the result on the main thread.
 */
public abstract class Request<T> implements Comparable<Request<T>> {
	private final int method;
	private String url;
	private final ErrorListener errorListener;
	private Integer sequence;
	private RequestQueue requestQueue;
	private boolean shouldCache = true;
	/**
	 * Volatile because cancel may be called from any thread while the workers and the main thread
	 * read the flag.
	 */
	private volatile boolean canceled = false;
	private boolean responseDelivered = false;
	private RetryPolicy retryPolicy;
	private Cache.Entry cacheEntry;

	public Request(int method, String url, ErrorListener errorListener) {
		this.method = method;
		this.url = url;
		this.errorListener = errorListener;
		// Each request gets its own policy object, since DefaultRetryPolicy keeps per-attempt
		// state.
		setRetryPolicy(new DefaultRetryPolicy());
	}

	public int getMethod() {
		return method;
	}

	public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
		this.retryPolicy = retryPolicy;
		return this;
	}

	public RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}

	/**
	 * The policy raises this value on each retry, so every new attempt reads it afresh.
	 */
	public final int getTimeoutMs() {
		return retryPolicy.getCurrentTimeout();
	}

	void finish(String tag) {
		if (requestQueue != null) {
			requestQueue.finish(this);
		}
	}

	void setRequestQueue(RequestQueue requestQueue) {
		this.requestQueue = requestQueue;
	}

	final void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Defaults to the URL, so two requests for the same URL share one cache entry.
	 */
	public String getCacheKey() {
		return getUrl();
	}

	void setCacheEntry(Cache.Entry entry) {
		cacheEntry = entry;
	}

	public Cache.Entry getCacheEntry() {
		return cacheEntry;
	}

	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public Map<String, String> getHeaders() {
		return Collections.emptyMap();
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	public byte[] getBody() {
		return null;
	}

	public void setShouldCache(boolean shouldCache) {
		this.shouldCache = shouldCache;
	}

	public boolean shouldCache() {
		return shouldCache;
	}

	public Priority getPriority() {
		return Priority.NORMAL;
	}

	void markDelivered() {
		responseDelivered = true;
	}

	boolean hasHadResponseDelivered() {
		return responseDelivered;
	}

	public abstract Response<T> parseNetworkResponse(NetworkResponse response);

	protected abstract void deliverResponse(T response);

	public void deliverError(VolleyError error) {
		if (errorListener != null) {
			errorListener.onErrorResponse(error);
		}
	}

	/**
	 * Higher priority first, then first in first out.
	 */
	@Override
	public int compareTo(Request<T> other) {
		Priority left = getPriority();
		Priority right = other.getPriority();
		// Example: this HIGH (ordinal 2) against NORMAL (1) gives 1 - 2 = -1, so this request is
		// taken first. With equal priorities, sequence 3 against 5 gives -2, so the earlier add
		// goes first.
		return left == right ? sequence - other.sequence : right.ordinal() - left.ordinal();
	}

	@Override
	public String toString() {
		return (canceled ? "[X] " : "[ ] ") + getUrl() + " " + getPriority() + " " + sequence;
	}
}
