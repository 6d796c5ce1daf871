package com.android.levolley;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Worker that answers requests from the cache when it can and passes the others on to the
 * network queue (CacheDispatcher).
 */
class c extends Thread {
	private final BlockingQueue<q<?>> cacheQueue;
	private final BlockingQueue<q<?>> networkQueue;
	private final b cache;
	private final e delivery;
	private volatile boolean quit = false;

	c(BlockingQueue<q<?>> cacheQueue, BlockingQueue<q<?>> networkQueue, b cache, e delivery) {
		super("levolley-cache");
		this.cacheQueue = cacheQueue;
		this.networkQueue = networkQueue;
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
		cache.initialize();
		while (true) {
			final q<?> request;
			try {
				request = cacheQueue.take();
			} catch (InterruptedException ex) {
				if (quit) {
					return;
				}
				continue;
			}
			try {
				handle(request);
			} catch (InterruptedException ex) {
				if (quit) {
					return;
				}
			} catch (RuntimeException ex) {
				ad.c("Unhandled exception %s", ex.toString());
			}
		}
	}

	private void handle(final q<?> request) throws InterruptedException {
		if (request.isCanceled()) {
			request.finish("cache-discard-canceled");
			return;
		}
		b.a entry = cache.get(request.getCacheKey());
		if (entry == null || entry.isExpired()) {
			request.setCacheEntry(entry);
			networkQueue.put(request);
			return;
		}
		v<?> response = request.parseNetworkResponse(new m(200, entry.data, entry.responseHeaders, false));
		if (!entry.refreshNeeded()) {
			delivery.postResponse(request, response, null);
		} else {
			// Soft-expired: the cached answer goes out now and the network refreshes it.
			request.setCacheEntry(entry);
			response.intermediate = true;
			delivery.postResponse(request, response, new Runnable() {
				@Override
				public void run() {
					networkQueue.add(request);
				}
			});
		}
	}
}
