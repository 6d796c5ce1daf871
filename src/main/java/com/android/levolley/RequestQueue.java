package com.android.levolley;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request queue (RequestQueue): a cache worker and a pool of network workers take requests by
 * priority; results come back on the main thread.
 */
public class RequestQueue {
	private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

	/**
	 * Chooses the requests that cancelAll cancels (RequestFilter).
	 */
	public interface RequestFilter {
		boolean apply(Request<?> request);
	}

	private final AtomicInteger sequenceGenerator = new AtomicInteger();
	/**
	 * Guarded by its own monitor, because add, cancelAll and finish run on different threads.
	 */
	private final Set<Request<?>> currentRequests = new HashSet<Request<?>>();
	private final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<Request<?>>();
	private final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<Request<?>>();
	private final Cache cache;
	private final Network network;
	private final ExecutorDelivery delivery = new ExecutorDelivery();
	private final NetworkDispatcher[] dispatchers;
	private CacheDispatcher cacheDispatcher;

	public RequestQueue(Cache cache, Network network) {
		this.cache = cache;
		this.network = network;
		this.dispatchers = new NetworkDispatcher[DEFAULT_NETWORK_THREAD_POOL_SIZE];
	}

	/**
	 * Starts the workers, stopping any that run.
	 */
	public void start() {
		// Restarting makes the old workers quit, so they take no new requests. Their queues are
		// shared with the new workers.
		stop();
		cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
		cacheDispatcher.start();
		for (int i = 0; i < dispatchers.length; i++) {
			// All network workers share one queue, so the highest-priority request goes to
			// whichever worker is free.
			dispatchers[i] = new NetworkDispatcher(networkQueue, network, cache, delivery);
			dispatchers[i].start();
		}
	}

	/**
	 * Stops the workers.
	 */
	public void stop() {
		if (cacheDispatcher != null) {
			// The workers stop at their next interrupted take, not at once.
			cacheDispatcher.quit();
		}
		for (NetworkDispatcher dispatcher : dispatchers) {
			if (dispatcher != null) {
				dispatcher.quit();
			}
		}
	}

	/**
	 * Cancels every queued or running request the filter accepts.
	 */
	public void cancelAll(RequestFilter filter) {
		synchronized (currentRequests) {
			for (Request<?> request : currentRequests) {
				if (filter.apply(request)) {
					// A request that is already running still completes, but delivery drops its
					// result.
					request.cancel();
				}
			}
		}
	}

	/**
	 * Adds a request: to the cache worker when it may be cached, else straight to the network.
	 */
	public <T> Request<T> add(Request<T> request) {
		// Set before queueing so that finish from any worker can reach this queue.
		request.setRequestQueue(this);
		synchronized (currentRequests) {
			currentRequests.add(request);
		}
		// The sequence is set before the request enters a priority queue, since compareTo reads
		// it.
		request.setSequence(sequenceGenerator.incrementAndGet());
		if (request.shouldCache()) {
			// Requests that may be cached go through the cache worker. Others skip it.
			cacheQueue.add(request);
		} else {
			networkQueue.add(request);
		}
		return request;
	}

	void finish(Request<?> request) {
		synchronized (currentRequests) {
			currentRequests.remove(request);
		}
	}
}
