package com.android.levolley;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Worker that sends requests through the network, parses the answers, caches them when asked
 * and delivers them (NetworkDispatcher).
 */
class n extends Thread {
	private final BlockingQueue<q<?>> queue;
	private final j network;
	private final b cache;
	private final e delivery;
	private volatile boolean quit = false;

	n(BlockingQueue<q<?>> queue, j network, b cache, e delivery) {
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
			q<?> request;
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
				m networkResponse = network.a(request);
				// A 304 for a request already answered from the cache needs no second delivery.
				if (networkResponse.notModified && request.hasHadResponseDelivered()) {
					request.finish("not-modified");
					continue;
				}
				v<?> response = request.parseNetworkResponse(networkResponse);
				if (request.shouldCache() && response.cacheEntry != null) {
					cache.put(request.getCacheKey(), response.cacheEntry);
				}
				delivery.postResponse(request, response, null);
			} catch (ac error) {
				delivery.postError(request, error);
			} catch (RuntimeException ex) {
				ad.c("Unhandled exception %s", ex.toString());
				delivery.postError(request, new ac(ex));
			}
		}
	}
}
