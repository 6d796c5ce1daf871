/*
 * Runs one background thread that takes requests from the cache queue by priority and answers each
 * from the shared Cache when it can. A missing or hard-expired entry sends the request to the
 * network queue with that entry attached. A fresh entry is parsed and posted at once. A
 * soft-expired entry is posted as intermediate and, after delivery on the main thread, is queued
 * for the network to refresh. quit sets the flag before interrupting, so the interrupted take sees
 * it and the loop ends.
 */
package com.android.levolley;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Worker that answers requests from the cache when it can and passes the others on to the
 * network queue (CacheDispatcher).
 */
class CacheDispatcher extends Thread {
	private final BlockingQueue<Request<?>> cacheQueue;
	private final BlockingQueue<Request<?>> networkQueue;
	private final Cache cache;
	private final ExecutorDelivery delivery;
	private volatile boolean quit = false;

	CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ExecutorDelivery delivery) {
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
		// Runs on this worker before the first take, so the disk scan stays off the thread that
		// started the queue.
		cache.initialize();
		while (true) {
			final Request<?> request;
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
				VolleyLog.e("Unhandled exception %s", ex.toString());
			}
		}
	}

	private void handle(final Request<?> request) throws InterruptedException {
		if (request.isCanceled()) {
			request.finish("cache-discard-canceled");
			return;
		}
		Cache.Entry entry = cache.get(request.getCacheKey());
		if (entry == null || entry.isExpired()) {
			// A null entry is stored too, so BasicNetwork adds conditional headers only when a
			// cached copy exists.
			request.setCacheEntry(entry);
			networkQueue.put(request);
			return;
		}
		// The cached bytes are parsed as a plain 200 with notModified false, so the subclass
		// handles them like a fresh answer.
		Response<?> response = request.parseNetworkResponse(new NetworkResponse(200, entry.data, entry.responseHeaders, false));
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
