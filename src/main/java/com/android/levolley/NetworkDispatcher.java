/*
 * Each instance is one background worker on the shared network queue. It skips canceled requests,
 * performs the request, parses the raw response, stores the resulting entry in the cache when the
 * request allows, and posts the result to the main thread. Any VolleyError or other runtime
 * failure is posted as an error, so the loop keeps running. quit works as in the cache worker: it
 * sets the flag, then interrupts.
 */
package com.android.levolley;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Worker that sends requests through the network, parses the answers, caches them when asked
 * and delivers them (NetworkDispatcher).
 */
class NetworkDispatcher extends Thread {
	private final BlockingQueue<Request<?>> queue;
	private final Network network;
	private final Cache cache;
	private final ExecutorDelivery delivery;
	private volatile boolean quit = false;

	NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ExecutorDelivery delivery) {
		super("levolley-network");
		this.queue = queue;
		this.network = network;
		this.cache = cache;
		this.delivery = delivery;
	}

	void quit() {
		quit = true;
		interrupt();
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		while (true) {
			Request<?> request;
			try {
				request = queue.take();
			} catch (InterruptedException ex) {
				if (quit) {
					return;
				}
				continue;
			}
			try {
				if (request.isCanceled()) {
					request.finish("network-discard-cancelled");
					continue;
				}
				NetworkResponse networkResponse = network.performRequest(request);
				// A 304 for a request already answered from the cache needs no second delivery.
				if (networkResponse.notModified && request.hasHadResponseDelivered()) {
					request.finish("not-modified");
					continue;
				}
				Response<?> response = request.parseNetworkResponse(networkResponse);
				// cacheEntry may be null, as HttpHeaderParser returns for no-cache or no-store,
				// and then nothing is stored.
				if (request.shouldCache() && response.cacheEntry != null) {
					cache.put(request.getCacheKey(), response.cacheEntry);
				}
				delivery.postResponse(request, response, null);
			} catch (VolleyError error) {
				delivery.postError(request, error);
			} catch (RuntimeException ex) {
				VolleyLog.e("Unhandled exception %s", ex.toString());
				delivery.postError(request, new VolleyError(ex));
			}
		}
	}
}
