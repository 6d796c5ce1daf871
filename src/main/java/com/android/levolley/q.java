package com.android.levolley;

import java.util.Collections;
import java.util.Map;

/**
 * Base of all requests (Request). Subclasses parse the raw response on a worker thread and
 * deliver the result on the main thread.
 */
public abstract class q<T> implements Comparable<q<T>> {
	private final int method;
	private String url;
	private final w errorListener;
	private Integer sequence;
	private t requestQueue;
	private boolean shouldCache = true;
	private volatile boolean canceled = false;
	private boolean responseDelivered = false;
	private z retryPolicy;
	private b.a cacheEntry;

	public q(int method, String url, w errorListener) {
		this.method = method;
		this.url = url;
		this.errorListener = errorListener;
		setRetryPolicy(new f());
	}

	public int getMethod() {
		return method;
	}

	public q<?> setRetryPolicy(z retryPolicy) {
		this.retryPolicy = retryPolicy;
		return this;
	}

	public z getRetryPolicy() {
		return retryPolicy;
	}

	public final int getTimeoutMs() {
		return retryPolicy.getCurrentTimeout();
	}

	void finish(String tag) {
		if (requestQueue != null) {
			requestQueue.finish(this);
		}
	}

	void setRequestQueue(t requestQueue) {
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

	public String getCacheKey() {
		return getUrl();
	}

	void setCacheEntry(b.a entry) {
		cacheEntry = entry;
	}

	public b.a getCacheEntry() {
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

	public s getPriority() {
		return s.NORMAL;
	}

	void markDelivered() {
		responseDelivered = true;
	}

	boolean hasHadResponseDelivered() {
		return responseDelivered;
	}

	public abstract v<T> parseNetworkResponse(m response);

	protected abstract void deliverResponse(T response);

	public void deliverError(ac error) {
		if (errorListener != null) {
			errorListener.a(error);
		}
	}

	/**
	 * Higher priority first, then first in first out.
	 */
	@Override
	public int compareTo(q<T> other) {
		s left = getPriority();
		s right = other.getPriority();
		return left == right ? sequence - other.sequence : right.ordinal() - left.ordinal();
	}

	@Override
	public String toString() {
		return (canceled ? "[X] " : "[ ] ") + getUrl() + " " + getPriority() + " " + sequence;
	}
}
