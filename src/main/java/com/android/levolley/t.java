package com.android.levolley;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request queue (RequestQueue): a cache worker and a pool of network workers take requests by
 * priority; results come back on the main thread.
 */
public class t {
	private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

	/**
	 * Chooses the requests that cancelAll cancels (RequestFilter).
	 */
	public interface a {
		boolean apply(q<?> request);
	}

	private final AtomicInteger sequenceGenerator = new AtomicInteger();
	private final Set<q<?>> currentRequests = new HashSet<q<?>>();
	private final PriorityBlockingQueue<q<?>> cacheQueue = new PriorityBlockingQueue<q<?>>();
	private final PriorityBlockingQueue<q<?>> networkQueue = new PriorityBlockingQueue<q<?>>();
	private final b cache;
	private final j network;
	private final e delivery = new e();
	private final n[] dispatchers;
	private c cacheDispatcher;

	public t(b cache, j network) {
		this.cache = cache;
		this.network = network;
		this.dispatchers = new n[DEFAULT_NETWORK_THREAD_POOL_SIZE];
	}

	/**
	 * Starts the workers, stopping any that run.
	 */
	public void a() {
		b();
		cacheDispatcher = new c(cacheQueue, networkQueue, cache, delivery);
		cacheDispatcher.start();
		for (int i = 0; i < dispatchers.length; i++) {
			dispatchers[i] = new n(networkQueue, network, cache, delivery);
			dispatchers[i].start();
		}
	}

	/**
	 * Stops the workers.
	 */
	public void b() {
		if (cacheDispatcher != null) {
			cacheDispatcher.quit();
		}
		for (n dispatcher : dispatchers) {
			if (dispatcher != null) {
				dispatcher.quit();
			}
		}
	}

	/**
	 * Cancels every queued or running request the filter accepts.
	 */
	public void a(a filter) {
		synchronized (currentRequests) {
			for (q<?> request : currentRequests) {
				if (filter.apply(request)) {
					request.cancel();
				}
			}
		}
	}

	/**
	 * Adds a request: to the cache worker when it may be cached, else straight to the network.
	 */
	public <T> q<T> a(q<T> request) {
		request.setRequestQueue(this);
		synchronized (currentRequests) {
			currentRequests.add(request);
		}
		request.setSequence(sequenceGenerator.incrementAndGet());
		if (request.shouldCache()) {
			cacheQueue.add(request);
		} else {
			networkQueue.add(request);
		}
		return request;
	}

	void finish(q<?> request) {
		synchronized (currentRequests) {
			currentRequests.remove(request);
		}
	}
}
