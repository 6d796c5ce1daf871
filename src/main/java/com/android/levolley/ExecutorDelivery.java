/*
 * Posts each response or error to the main looper, where deliver hands it to the request and then
 * runs an optional follow-up task.
 */
package com.android.levolley;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands parsed responses and errors to their requests on the main thread (ExecutorDelivery).
 */
class ExecutorDelivery {
	private final Handler handler = new Handler(Looper.getMainLooper());

	void postResponse(final Request<?> request, final Response<?> response, final Runnable afterwards) {
		// Marked on the posting thread, so a network worker already sees the request as answered
		// before the main thread runs the delivery.
		request.markDelivered();
		handler.post(new Runnable() {
			@Override
			public void run() {
				deliver(request, response);
				if (afterwards != null) {
					afterwards.run();
				}
			}
		});
	}

	void postError(Request<?> request, VolleyError error) {
		postResponse(request, Response.error(error), null);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(Request request, Response response) {
		if (request.isCanceled()) {
			request.finish("canceled-at-delivery");
			return;
		}
		if (response.isSuccess()) {
			request.deliverResponse(response.result);
		} else {
			request.deliverError(response.error);
		}
		// An intermediate cache answer leaves the request open, because the network refresh will
		// deliver or finish it.
		if (!response.intermediate) {
			request.finish("done");
		}
	}
}
